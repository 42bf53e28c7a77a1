package com.cysavik.yangguang.bi.track.page;

import com.cysavik.yangguang.StringFog;

/**
 * 埋点点击位置文件
 */
public class ClickAction {
    public static final String HOME_ONE_CLEAN = StringFog.decrypt("");
    public static final String HOME_BOOSTER = StringFog.decrypt("");
    public static final String HOME_BAR_BOOSTER = StringFog.decrypt("");

    public static final String HOME_TIKTOK = StringFog.decrypt("");
    public static final String HOME_WATERMELON_VIDEO_CLEAN = StringFog.decrypt("");
    public static final String HOME_KUAI_SHOU_VIDEO_CLEAN = StringFog.decrypt("");
    public static final String HOME_COOLER = StringFog.decrypt("");

    public static final String HOME_POWER = StringFog.decrypt("");
    public static final String POWER_SAVE = StringFog.decrypt("");
    public static final String POWER_BATCH_PROCESSING = StringFog.decrypt("");

    public static final String HOME_SECURITY_CENTER = StringFog.decrypt("");
    public static final String HOME_DAILY_SMILE = StringFog.decrypt("");

    public static final String KUAI_SHOW_VIDEO_CLEAN = StringFog.decrypt("");

    public static final String VOLUME_UP_APPLY = StringFog.decrypt("");
    public static final String VOLUME_UP_OPEN_PA = StringFog.decrypt("");
    public static final String VOLUME_UP_CLOSE_PA = StringFog.decrypt("");

    public static final String WECHAT_CLEAN_NOW = StringFog.decrypt("");
    public static final String WECHAT_GO_CLEAN = StringFog.decrypt("");
    public static final String WECHAT_DELETE = StringFog.decrypt("");

    public static final String WECHAT_SAVE = StringFog.decrypt("");

    public static final String HOME_NOTIFICATION_CLEAN = StringFog.decrypt("");
    public static final String NOTIFICATION_CLEAN_PRIVACY = StringFog.decrypt("");
    public static final String NOTIFICATION_CLEAN_NOW_CLEAN = StringFog.decrypt("");
    public static final String NOTIFICATION_CLEAN_MANAGE = StringFog.decrypt("");

    public static final String HOME_VIRUS_CLEAN = StringFog.decrypt("");
    public static final String VIRUS_OPEN_ALL = StringFog.decrypt("");
    
    public static final String WIFI_GAME_ADD = StringFog.decrypt("");
    public static final String WIFI_VIDEO_ADD = StringFog.decrypt("");

    public static final String APP_MANAGE = StringFog.decrypt("");

    public static final String APP_MANAGE_UNINSTALL = StringFog.decrypt("");
    public static final String APP_MANAGE_J_UNINSTALL = StringFog.decrypt("");
    public static final String APP_MANAGE_SEARCH = StringFog.decrypt("");

    public static final String GAME = StringFog.decrypt("");
    public static final String GAME_ADD_APP = StringFog.decrypt("");
    public static final String GAME_ACCELERATE = StringFog.decrypt("");

    public static final String PIC_CLEAN = StringFog.decrypt("");

    public static final String PIC_CLEAN_DELETE = StringFog.decrypt("");

    public static final String PIC_CLEAN_SAVE = StringFog.decrypt("");

    public static final String QQ_CLEAN_NOW = StringFog.decrypt("");

    public static final String QQ_GO_CLEAN = StringFog.decrypt("");

    public static final String QQ_CLEAN_DELETE = StringFog.decrypt("");
    public static final String QQ_CLEAN_SAVE = StringFog.decrypt("");

    public static final String QA_BTN = StringFog.decrypt("");
    public static final String SETTING = StringFog.decrypt("");
    public static final String GET_PERMISSION = StringFog.decrypt("");
    public static final String CHECK_UPDATE = StringFog.decrypt("");

    public static final String SECURITY_SAVE_PERMISSION = StringFog.decrypt("");
    public static final String SECURITY_OVERLAY_PERMISSION = StringFog.decrypt("");
    public static final String SECURITY_ACCESSIBILITY_PERMISSION = StringFog.decrypt("");
    public static final String SECURITY_BACK_OUT_PERMISSION = StringFog.decrypt("");
    public static final String SECURITY_LOCKER_PERMISSION = StringFog.decrypt("");
    public static final String SECURITY_NOTIFICATION_PERMISSION = StringFog.decrypt("");
    public static final String SECURITY_APP_INFO_PERMISSION = StringFog.decrypt("");


    public static final String SECURITY_SUGGEST_RUBBISH = StringFog.decrypt("");

    public static final String SECURITY_SUGGEST_WECHAT_CLEAN = StringFog.decrypt("");

    public static final String SECURITY_SUGGEST_PIC_CLEAN = StringFog.decrypt("");

    public static final String SECURITY_SUGGEST_APP_MANAGER = StringFog.decrypt("");

    public static final String SECURITY_SUGGEST_GAME_BOOSTER = StringFog.decrypt("");

    public static final String SECURITY_SUGGEST_NOTIFICATION_CLEAN = StringFog.decrypt("");

    public static final String SECURITY_SUGGEST_APP_LOCKER = StringFog.decrypt("");

    public static final String REMOTE_VIEW_MAIN = StringFog.decrypt("");
    public static final String REMOTE_VIEW_RUBBISH = StringFog.decrypt("");
    public static final String REMOTE_VIEW_BOOSTER = StringFog.decrypt("");
    public static final String REMOTE_VIEW_COOLER = StringFog.decrypt("");
    public static final String REMOTE_VIEW_RACKET = StringFog.decrypt("");

    public static final String NOTIFICATION_MANAGER_CLICK = StringFog.decrypt("");

    public static final String TAB_ONE = StringFog.decrypt("");
    public static final String TAB_TWO = StringFog.decrypt("");
    public static final String TAB_THREE = StringFog.decrypt("");
    public static final String MAIN_MENU = StringFog.decrypt("");
    public static final String ANTI_FRAUD_MORE = StringFog.decrypt("");
    public static final String ANTI_FRAUD_REPORT = StringFog.decrypt("");
    public static final String ANTI_FRAUD_SAVING = StringFog.decrypt("");
    public static final String ANTI_FRAUD_REPORT_SUBMIT = StringFog.decrypt("");

    public static final String VIDEO = StringFog.decrypt("");

    public static final String CLEAN_NOW = StringFog.decrypt("");
    public static final String SPEED_NOW = StringFog.decrypt("");
    public static final String CPU_COOL_NOW = StringFog.decrypt("");
    public static final String CLEAN_MORE_NOW = StringFog.decrypt("");

    public static final String CLEAN_MORE_VIRUS_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_SPEED_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_NOTIFI_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_TIKTOK_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_CPU_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_PIC_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_WX_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_WIFI_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_RUBBISH_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_XIGUA_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_QQ_ACTION = StringFog.decrypt("");

    public static final String CLEAN_MORE_DETAIL_VIRUS_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_SPEED_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_NOTIFI_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_TIKTOK_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_CPU_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_PIC_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_WX_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_RUBBISH_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_XIGUA_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_QQ_ACTION = StringFog.decrypt("");
    public static final String CLEAN_MORE_DETAIL_WIFI_ACTION = StringFog.decrypt("");

    public static final String CLEAN_MORE_BACK_ACTION = StringFog.decrypt("");
}
