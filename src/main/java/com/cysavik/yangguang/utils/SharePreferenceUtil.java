package com.cysavik.yangguang.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharePreferenceUtil {

    private static final String FILE_NAME = "com.cysavik.yangguang";

    private SharePreferenceUtil() {
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        Object value = getSp(context).getAll().get(key);
        if (value != null && defaultValue != null && defaultValue.getClass().isInstance(value)) {
            return value;
        }
        return defaultValue;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.apply();
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
