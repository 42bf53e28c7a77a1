package com.cysavik.yangguang.utils;

import android.content.Context;

public final class PolicyUtil {

    private static final String ASSET_PATH = "file:///android_asset/";

    private PolicyUtil() {
    }

    public static String getPrivacy(Context context) {
        return ASSET_PATH + "privacy.html";
    }

    public static String getRight(Context context) {
        return ASSET_PATH + "rights.html";
    }

    public static String getUser(Context context) {
        return ASSET_PATH + "user.html";
    }
}
