package com.cysavik.yangguang.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

final class FullScreens {

    private FullScreens() {
    }

    static void layoutUnderStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    static void padStatusBar(View toolbar) {
        int id = toolbar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getResources().getDimensionPixelSize(id),
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }
}
