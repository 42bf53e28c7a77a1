package com.cysavik.yangguang.common;

import com.cysavik.yangguang.StringFog;

public class Constant {
    public static final String OAID = StringFog.decrypt("");

    public static final String SP_CACHE_30_MINUTE = StringFog.decrypt("");
    public static final String SP_CACHE_SETTING_SIZE = StringFog.decrypt("");
    public static final String SP_TIK_TOK_SIZE = StringFog.decrypt("");
    public static final String SP_FIRST = StringFog.decrypt("");
    public static final String SP_NOTIFICATION_CLEAN_NUM = StringFog.decrypt("");
    public static final String SP_NOTIFICATION_WHITE_LIST = StringFog.decrypt("");
    public static final String SP_BATTERY_30_MINUTE = StringFog.decrypt("");
    public static final String SP_WATER_MELON_30_MINUTE = StringFog.decrypt("");
    public static final String SP_WATER_MELON_30_MINUTE_FLAG = StringFog.decrypt("");
    public static final String SP_CACHE_DOWNLOAD_SPEED = StringFog.decrypt("");
    public static final String SP_RED_ENVELOPE_NUMBER = StringFog.decrypt("");
    public static final String SP_RED_ENVELOPE_SWITCH = StringFog.decrypt("");
    public static final String SP_MAIN_RED_CIRCLE = StringFog.decrypt("");

    public static final String SP_RUBBISH = StringFog.decrypt("");
    public static final String SP_MEMORY_CLEAN = StringFog.decrypt("");
    public static final String SP_VIDEO_CLEAN = StringFog.decrypt("");
    public static final String SP_CPU_COOL = StringFog.decrypt("");
    public static final String SP_NOTIFICATION = StringFog.decrypt("");
    public static final String SP_BATTERY_OPT = StringFog.decrypt("");
    public static final String SP_VIRUS = StringFog.decrypt("");
    public static final String SP_GAME = StringFog.decrypt("");
    public static final String DEVICE_ADMIN = StringFog.decrypt("");
    public static final String SP_WIFI_SPEED = StringFog.decrypt("");
    public static final String SP_PRIVACY_AGREE = StringFog.decrypt("");
    public static final String SP_NET_STATUS = StringFog.decrypt("");

    public static final String SP_FIRST_TODAY = StringFog.decrypt("");
    public static final String SP_FIRST_DAILY_BOOSTER = StringFog.decrypt("");
    public static final String SP_FIRST_UNINSTALL_RUBBISH = StringFog.decrypt("");
    public static final String SP_FIRST_NOTIFICATION = StringFog.decrypt("");
    public static final String SP_FIRST_DEVICE_ADMIN = StringFog.decrypt("");
    public static final String SP_GUIDE_FIRST = StringFog.decrypt("");
    public static final String SP_GUIDE_SECOND = StringFog.decrypt("");
    public static final String UNINSTALL_RUBBISH_MINUTE = StringFog.decrypt("");
    public static final String UNINSTALL_RUBBISH_LAST = StringFog.decrypt("");

    public static final String APK_RUBBISH_MINUTE = StringFog.decrypt("");
    public static final String APK_RUBBISH_LAST = StringFog.decrypt("");
    public static final String WEB_RUBBISH_MINUTE = StringFog.decrypt("");
    public static final String WEB_RUBBISH_LAST = StringFog.decrypt("");
    public static final String CACHE_RUBBISH_MINUTE = StringFog.decrypt("");
    public static final String CACHE_RUBBISH_LAST = StringFog.decrypt("");
    public static final String SYSTEM_RUBBISH_MINUTE = StringFog.decrypt("");
    public static final String SYSTEM_RUBBISH_LAST = StringFog.decrypt("");
    public static final String VIRUS_RUBBISH_MINUTE = StringFog.decrypt("");
    public static final String VIRUS_RUBBISH_LAST = StringFog.decrypt("");
    public static final String TOOL_DAILY_FINISH = StringFog.decrypt("");

    public static final String MAIN_TOP_NUM = StringFog.decrypt("");
    public static final String MAIN_WAIT_CLEAN = StringFog.decrypt("");
}
