package com.cysavik.yangguang.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cysavik.yangguang.R;

/**
 * A BaseActivity drawn under the status bar.
 */
public abstract class FullBaseFrameActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreens.layoutUnderStatusBar(this);
        FullScreens.padStatusBar(findViewById(R.id.toolbar));
    }
}
