package com.cysavik.yangguang.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.cysavik.yangguang.StringFog;

public class DeviceUtil {

    public static final String ONEPLUS = StringFog.decrypt("");
    public static final String SAMSUNG = StringFog.decrypt("");
    public static final String HUAWEI = StringFog.decrypt("");
    public static final String VIVO = StringFog.decrypt("");
    public static final String OPPO = StringFog.decrypt("");
    public static final String MEIZU = StringFog.decrypt("");
    public static final String ASUS = StringFog.decrypt("");
    public static final String LENOVO = StringFog.decrypt("");
    public static final String MOTOLORA = StringFog.decrypt("");
    public static final String NUBIA = StringFog.decrypt("");
    public static final String XIAOMI = StringFog.decrypt("");
    public static final String BLACKSHARK = StringFog.decrypt("");
    public static final String ZTE = StringFog.decrypt("");
    public static final String FERRMEOS = StringFog.decrypt("");
    public static final String SSUI = StringFog.decrypt("");

    private DeviceUtil() {
        throw new IllegalStateException(StringFog.decrypt("") + DeviceUtil.class.getName());
    }

    private static final String TAG = DeviceUtil.class.getName();

    public static String getManufacturer() {
        return Build.MANUFACTURER.toUpperCase();
    }

    public static boolean isXiaoMi(){
        String manufacturer = getManufacturer();
        return XIAOMI.equals(manufacturer);
    }

    public static boolean isOpsManufacturer() {
        boolean isOps = false;
        String manufacturer = getManufacturer();
        String upper = manufacturer.toUpperCase();
        // only vivo and xiaomi count; every other manufacturer is logged
        if (VIVO.equals(upper) || XIAOMI.equals(upper)) {
            isOps = true;
        } else {
            Log.d(TAG, StringFog.decrypt("") + manufacturer);
        }
        return isOps;
    }

    public static String getMetaValue(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean channelIsXiaoMi(Context context) {
        return XIAOMI.equalsIgnoreCase(getMetaValue(context, StringFog.decrypt("")));
    }

    public static boolean channelIsVivo(Context context) {
        return VIVO.equalsIgnoreCase(getMetaValue(context, StringFog.decrypt("")));
    }

    public static boolean channelIsHuaWei(Context context) {
        return HUAWEI.equalsIgnoreCase(getMetaValue(context, StringFog.decrypt("")));
    }
}
