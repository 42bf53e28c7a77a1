package com.cysavik.yangguang.utils;

import android.content.Context;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.CompleteRandomModel;
import com.cysavik.yangguang.ui.activity.BatteryOptimizationActivity;
import com.cysavik.yangguang.ui.activity.CPUCoolActivity;
import com.cysavik.yangguang.ui.activity.GameBoosterActivity;
import com.cysavik.yangguang.ui.activity.MemoryCleanActivity;
import com.cysavik.yangguang.ui.activity.NotificationActivity;
import com.cysavik.yangguang.ui.activity.RubbishActivity;
import com.cysavik.yangguang.ui.activity.VirusScanningActivity;
import com.cysavik.yangguang.ui.activity.im.WXScanActivity;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * @Description: in order to judge if the function
 * can check shortly after the clear
 */
@SuppressWarnings("ConstantConditions")
public class Utils {

    private Utils() {
        throw new IllegalStateException(StringFog.decrypt(""));
    }

    /**
     * Function随机返回一个推荐的功能.
     *
     * @param context 上下文
     * @return if this function can realize, return a
     * {@link CompleteRandomModel},
     * otherwise null and you need retrying more again.
     * 如果这个功能可以实现,返回一个
     * {@link CompleteRandomModel}对象,
     * 否则返回null,你需要继续重试.
     */
    public static CompleteRandomModel randomNextFeatures(Context context) {
        CompleteRandomModel model;
        switch (new Random().nextInt(9)) {
            case 0:
                boolean checkMem = checkMemoryClean(context);
                if (!checkMem) {
                    model = new CompleteRandomModel(
                            R.string.ram_title,
                            R.string.complete_phone_acceleration_text,
                            R.drawable.ic_complete_memory_clean,
                            MemoryCleanActivity.class.getSimpleName());
                    return model;
                }
                break;
            case 1:
                boolean checkRubbish = checkRubbish(context);
                if (!checkRubbish) {
                    model = new CompleteRandomModel(
                            R.string.cache_title,
                            R.string.complete_rubbish_clean_text,
                            R.drawable.ic_complete_rubbish_clean,
                            RubbishActivity.class.getSimpleName());
                    return model;
                }
                break;
            case 2:
                model = new CompleteRandomModel(
                        R.string.wechat_title,
                        R.string.complete_wx_text,
                        R.drawable.ic_complete_wx_clean,
                        WXScanActivity.class.getSimpleName());
                return model;
            case 3:
                boolean checkCpuCool = checkCpuCool(context);
                if (!checkCpuCool) {
                    model = new CompleteRandomModel(
                            R.string.cpu_title,
                            R.string.complete_cpu_cool_text,
                            R.drawable.ic_complete_cpu_cool,
                            CPUCoolActivity.class.getSimpleName());
                    return model;
                }
                break;
            case 4:
                boolean checkNoti = checkNotification(context);
                if (!checkNoti) {
                    model = new CompleteRandomModel(
                            R.string.notification_clean_title,
                            R.string.complete_notification_clean_text,
                            R.drawable.ic_complete_notification_clean,
                            NotificationActivity.class.getSimpleName());
                    return model;
                }
                break;
            case 5:
                boolean checkBattery = checkBatteryOpt(context);
                if (!checkBattery) {
                    model = new CompleteRandomModel(
                            R.string.battery_opt_title,
                            R.string.complete_battery_opt_text,
                            R.drawable.ic_complete_battery_opt,
                            BatteryOptimizationActivity.class.getSimpleName());
                    return model;
                }
                break;
            case 6:
                boolean checkVirus = checkVirus(context);
                if (!checkVirus) {
                    model = new CompleteRandomModel(
                            R.string.virus_title,
                            R.string.complete_virus_content_text,
                            R.drawable.ic_complete_virus,
                            VirusScanningActivity.class.getSimpleName());
                    return model;
                }
                break;
            case 7:
                break;
            case 8:
                boolean checkGame = checkGameBooster(context);
                if (!checkGame) {
                    model = new CompleteRandomModel(
                            R.string.game_speed_up,
                            R.string.complete_game_booster_text,
                            R.drawable.ic_complete_game_booster,
                            GameBoosterActivity.class.getSimpleName());
                    return model;
                }
                break;
            default:
        }
        return null;
    }

    /**
     * (15分钟)Cache clean over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)Memory clean over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkMemoryClean(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)Video clean over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkVideoClean(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)CPU cool over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkCpuCool(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)Notification clean over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkNotification(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)Battery opt over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkBatteryOpt(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)virus scan over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkVirus(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)game booster over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkGameBooster(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * (15分钟)wifi speed over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkWfifiSpeed(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(15);
        return now - lastClickTime < shortTime;
    }

    /**
     * 返回设备管理器标记
     *
     * @param context context
     */
    public static boolean checkDeviceAdmin(Context context) {
        return (boolean) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), false);
    }

    /**
     * 返回第一次设备管理器时间是否已记录
     *
     * @param context context
     */
    public static boolean checkFirstDeviceAdmin(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        return lastClickTime > 0;
    }

    /**
     * 返回第1次引导显示进度
     *
     * @param context context
     */
    public static boolean checkGuideFirst(Context context) {
        return (boolean) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), false);
    }

    /**
     * 返回第2次引导显示进度
     *
     * @param context context
     */
    public static boolean checkGuideSecond(Context context) {
        return (boolean) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), false);
    }

    /**
     * (30分钟)Uninstall rubbish over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkUninstallRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(30);
        return now - lastClickTime < shortTime;
    }

    public static String lastUninstallRubbish(Context context) {
        return (String) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), StringFog.decrypt(""));

    }

    /**
     * (30分钟)APK rubbish over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkAPKRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(30);
        return now - lastClickTime < shortTime;
    }

    public static String lastAPKRubbish(Context context) {
        return (String) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), StringFog.decrypt(""));
    }

    /**
     * (30分钟)WEB rubbish over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkWEBRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(30);
        return now - lastClickTime < shortTime;
    }

    public static String lastWEBRubbish(Context context) {
        return (String) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), StringFog.decrypt(""));

    }

    /**
     * (30分钟)Cache rubbish over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkCacheRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(30);
        return now - lastClickTime < shortTime;
    }

    public static String lastCacheRubbish(Context context) {
        return (String) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), StringFog.decrypt(""));

    }

    /**
     * (30分钟)Virus rubbish over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkVirusRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(30);
        return now - lastClickTime < shortTime;
    }

    public static String lastVirusRubbish(Context context) {
        return (String) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), StringFog.decrypt(""));

    }

    /**
     * (30分钟)System rubbish over... if time over, retry
     *
     * @param context context
     */
    public static boolean checkSystemRubbish(Context context) {
        long lastClickTime = (long) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long shortTime = TimeUnit.MINUTES.toMillis(30);
        return now - lastClickTime < shortTime;
    }

    public static String lastSystemRubbish(Context context) {
        return (String) SharePreferenceUtil.get(context,
                StringFog.decrypt(""), StringFog.decrypt(""));

    }

}
