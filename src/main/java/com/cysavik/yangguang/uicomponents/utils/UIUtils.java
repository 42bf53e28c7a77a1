package com.cysavik.yangguang.uicomponents.utils;

import android.view.View;

public final class UIUtils {

    private UIUtils() {
    }

    public static void setViewVisibility(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }
    }

    public static boolean isViewVisible(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
