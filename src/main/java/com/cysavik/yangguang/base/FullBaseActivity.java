package com.cysavik.yangguang.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * A BaseActivity drawn under the status bar; its toolbar is bound by FullBaseActivity_ViewBinding,
 * which the screens' bindings extend.
 */
public abstract class FullBaseActivity extends BaseActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreens.layoutUnderStatusBar(this);
        FullScreens.padStatusBar(toolbar);
    }
}
