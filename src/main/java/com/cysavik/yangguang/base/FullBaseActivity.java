package com.cysavik.yangguang.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

/**
 * A BaseActivity drawn under the status bar; its toolbar views are bound by FullBaseActivity_ViewBinding,
 * which the screens' committed bindings extend.
 */
public abstract class FullBaseActivity extends BaseActivity {

    Toolbar toolbar;
    TextView toolbarTitle;
    AppCompatImageView toolbarBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreens.layoutUnderStatusBar(this);
        FullScreens.padStatusBar(toolbar);
    }
}
