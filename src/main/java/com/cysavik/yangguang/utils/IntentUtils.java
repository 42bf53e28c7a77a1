package com.cysavik.yangguang.utils;

import android.content.Intent;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static void putExtra(Intent intent, String key, double value) {
        intent.putExtra(key, value);
    }
}
