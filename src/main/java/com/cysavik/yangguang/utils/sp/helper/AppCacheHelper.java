package com.cysavik.yangguang.utils.sp.helper;

import android.content.Context;

import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

public final class AppCacheHelper {

    private static final long INTERSTITIAL_INTERVAL = TimeUnit.MINUTES.toMillis(30);
    private static final long MEMORY_CLEAN_INTERVAL = TimeUnit.MINUTES.toMillis(15);
    private static final long VIRUS_INTERVAL = TimeUnit.DAYS.toMillis(1);

    private AppCacheHelper() {
    }

    public static boolean needShowPictureAds(Context context) {
        return hasPassed(context, Constant.SP_CACHE_30_MINUTE, INTERSTITIAL_INTERVAL);
    }

    public static void updatePictureCleanInterstitialTime(Context context) {
        SharePreferenceUtil.put(context, Constant.SP_CACHE_30_MINUTE, System.currentTimeMillis());
    }

    public static boolean needShowQQAds(Context context) {
        return hasPassed(context, Constant.SP_CACHE_30_MINUTE, INTERSTITIAL_INTERVAL);
    }

    public static void updateQQCleanInterstitialTime(Context context) {
        SharePreferenceUtil.put(context, Constant.SP_CACHE_30_MINUTE, System.currentTimeMillis());
    }

    public static boolean needShowWechatAds(Context context) {
        return hasPassed(context, Constant.SP_CACHE_30_MINUTE, INTERSTITIAL_INTERVAL);
    }

    public static void updateWXCleanInterstitialTime(Context context) {
        SharePreferenceUtil.put(context, Constant.SP_CACHE_30_MINUTE, System.currentTimeMillis());
    }

    public static boolean needMemoryClean(Context context) {
        return hasPassed(context, Constant.SP_MEMORY_CLEAN, MEMORY_CLEAN_INTERVAL);
    }

    public static void updateHasReducedMemory(Context context, boolean reduced) {
        SharePreferenceUtil.put(context, Constant.SP_FIRST_DAILY_BOOSTER, reduced);
    }

    public static boolean needPrivacyKilling(Context context) {
        return isDue(context, Constant.VIRUS_RUBBISH_MINUTE);
    }

    public static boolean needNetworkKilling(Context context) {
        return isDue(context, Constant.VIRUS_RUBBISH_LAST);
    }

    public static boolean needVirusKilling(Context context) {
        return isDue(context, Constant.SP_VIRUS);
    }

    public static int getRiskCount(Context context) {
        int count = 0;
        if (needPrivacyKilling(context)) {
            count++;
        }
        if (needNetworkKilling(context)) {
            count++;
        }
        if (needVirusKilling(context)) {
            count++;
        }
        return count;
    }

    public static void updateNextPrivacyVirusTime(Context context) {
        SharePreferenceUtil.put(context, Constant.VIRUS_RUBBISH_MINUTE, System.currentTimeMillis() + VIRUS_INTERVAL);
    }

    public static void updateNextNetworkVirusTime(Context context) {
        SharePreferenceUtil.put(context, Constant.VIRUS_RUBBISH_LAST, System.currentTimeMillis() + VIRUS_INTERVAL);
    }

    public static void updateNextKillingVirusTime(Context context) {
        SharePreferenceUtil.put(context, Constant.SP_VIRUS, System.currentTimeMillis() + VIRUS_INTERVAL);
    }

    public static boolean isMaxVolumeStatus(Context context) {
        return (boolean) SharePreferenceUtil.get(context, Constant.SP_NET_STATUS, false);
    }

    public static void updateMaxVolumeStatus(Context context, boolean max) {
        SharePreferenceUtil.put(context, Constant.SP_NET_STATUS, max);
    }

    private static boolean hasPassed(Context context, String key, long interval) {
        long last = (long) SharePreferenceUtil.get(context, key, 0L);
        return System.currentTimeMillis() - last >= interval;
    }

    private static boolean isDue(Context context, String key) {
        long next = (long) SharePreferenceUtil.get(context, key, 0L);
        return System.currentTimeMillis() >= next;
    }
}
