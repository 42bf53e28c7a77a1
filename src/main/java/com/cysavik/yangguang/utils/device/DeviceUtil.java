package com.cysavik.yangguang.utils.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备相关信息工具类
 */
public class DeviceUtil {
    private DeviceUtil() {
        throw new IllegalStateException(StringFog.decrypt("")+ DeviceUtil.class.getName());
    }

    /**
     * 获取oaid
     * @param context
     * @return
     */
    public static String getOAID(Context context){
        return (String)SharePreferenceUtil.get(context,StringFog.decrypt(""),"");
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 获取手机制造商
     *
     * @return
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * 获取AndroidID
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                StringFog.decrypt(""));
    }

    /**
     * 获取IMEI
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        String character = "";
        try {
            //如果有权限的话
            if (ContextCompat.checkSelfPermission(context,
                    StringFog.decrypt(""))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
                String imei = telephonyManager.getDeviceId();
                character = imei != null ? imei : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return character;
    }

    /**
     * 获取IMSI
     *
     * @param context
     * @return
     */
    public static String getIMSI(Context context) {
        String character = "";
        try {
            //如果有权限的话
            if (ContextCompat.checkSelfPermission(context,
                    StringFog.decrypt(""))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
                String imsi = telephonyManager.getSubscriberId();
                character = imsi != null ? imsi : character;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return character;
    }


    /**
     * 获取Mac地址
     *
     * @param context
     * @return
     */
    public static String getMac(Context context) {
        return MacAdressUtil.getMacAdress(context);
    }

    /**
     * md5摘要
     *
     * @param string
     * @return
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance(StringFog.decrypt(""));
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = StringFog.decrypt("") + temp;
                }
                result.append(temp);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取meta-data
     *
     * @param context
     * @param name
     * @return
     */
    public static String getMetaValue(Context context, String name) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(name);
        } catch (Exception e) {
        }
        return value;
    }

    // 根据屏幕尺寸区分
    private static boolean _isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean sIsTabletChecked = false;
    private static boolean sIsTabletValue = false;

    public static boolean isTablet(Context context) {
        if (sIsTabletChecked) {
            return sIsTabletValue;
        }
        sIsTabletValue = _isTablet(context);
        sIsTabletChecked = true;

        return sIsTabletValue;
    }

    private static final String FLYME = StringFog.decrypt("");
    private static final String ZTEC2016 = StringFog.decrypt("");
    private static final String ZUKZ1 = StringFog.decrypt("");
    private static final String BRAND = android.os.Build.BRAND.toLowerCase();
    private static String sMiuiVersionName, sFlymeVersionName;

    public static boolean isFlyme() {
        return !TextUtils.isEmpty(sFlymeVersionName) && sFlymeVersionName.contains(FLYME);
    }

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(sMiuiVersionName);
    }

    public static boolean isMIUIV5() {
        return StringFog.decrypt("").equals(sMiuiVersionName);
    }

    public static boolean isMIUIV6() {
        return StringFog.decrypt("").equals(sMiuiVersionName);
    }

    public static boolean isMIUIV7() {
        return StringFog.decrypt("").equals(sMiuiVersionName);
    }

    public static boolean isMIUIV8() {
        return StringFog.decrypt("").equals(sMiuiVersionName);
    }

    public static boolean isMIUIV9() {
        return StringFog.decrypt("").equals(sMiuiVersionName);
    }

    public static boolean isFlymeLowerThan(int major) {
        return isFlymeLowerThan(major, 0, 0);
    }

    public static boolean isFlymeLowerThan(int major, int minor, int subMinor) {
        boolean result = false;
        try {
            if (sFlymeVersionName != null && !sFlymeVersionName.equals("")) {
                Pattern pattern = Pattern.compile(StringFog.decrypt(""));
                Matcher matcher = pattern.matcher(sFlymeVersionName);
                if (matcher.find()) {
                    String version = matcher.group();
                    if (version.length() > 0) {
                        String[] versions = version.split(StringFog.decrypt(""));
                        if (versions.length >= 1) {
                            int majorValue = Integer.parseInt(versions[0]);
                            if (majorValue < major) {
                                result = true;
                            }
                        }
                        if (versions.length >= 2 && minor > 0) {
                            int minorValue = Integer.parseInt(versions[1]);
                            if (minorValue < minor) {
                                result = true;
                            }
                        }
                        if (versions.length >= 3 && subMinor > 0) {
                            int subMinorValue = Integer.parseInt(versions[2]);
                            if (subMinorValue < subMinor) {
                                result = true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return result && isMeizu();
    }

    private static final String[] MEIZUBOARD = {StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")};

    public static boolean isMeizu() {
        return isPhone(MEIZUBOARD) || isFlyme();
    }

    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase().equals(StringFog.decrypt(""));
    }

    public static boolean isVivo() {
        return BRAND.contains(StringFog.decrypt("")) || BRAND.contains(StringFog.decrypt(""));
    }

    public static boolean isOppo() {
        return BRAND.contains(StringFog.decrypt(""));
    }

    public static boolean isHuawei() {
        return BRAND.contains(StringFog.decrypt("")) || BRAND.contains(StringFog.decrypt(""));
    }

    public static boolean isEssentialPhone() {
        return BRAND.contains(StringFog.decrypt(""));
    }

    private static boolean isPhone(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String board1 : boards) {
            if (board.equals(board1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断设备是否是ZUKZ1
     *
     * @return  true表示ZUK Z1
     */
    public static boolean isZUKZ1(){
        String device=Build.MODEL;
        return device!=null&&device.toLowerCase().contains(ZUKZ1);
    }

    /**
     * 判断设备是否是ZTE C2016
     * @return  true表示ZTE C2016
     */
    public static boolean isZTKC2016(){
        String device=Build.MODEL;
        return device!=null&&device.toLowerCase().contains(ZTEC2016);
    }

}
