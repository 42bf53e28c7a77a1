package com.cysavik.yangguang.common.utils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.cysavik.yangguang.StringFog;

import java.util.List;

public class FragmentUtils {

    public static final int ARGUMENT_DEFAULT_INT = -1;
    public static final long ARGUMENT_DEFAULT_LONG = 0;

    private FragmentUtils() {
        throw new IllegalStateException(StringFog.decrypt("") + FragmentUtils.class.getName());
    }

    public static Parcelable getParcelableArg(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle.getParcelable(key) : null;
    }

    public static int getIntArg(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle.getInt(key) : ARGUMENT_DEFAULT_INT;
    }

    public static long getLongArg(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle.getLong(key) : ARGUMENT_DEFAULT_LONG;
    }

    public static String getStringArg(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle.getString(key) : null;
    }

    public static boolean getBooleanArg(Fragment fragment, String key, boolean defaultValue) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle.getBoolean(key,defaultValue) : defaultValue;
    }

    public static List<String> getStringListArg(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle.getStringArrayList(key) : null;
    }

}
