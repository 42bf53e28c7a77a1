package com.cysavik.yangguang.utils.sp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.ui.activity.CompleteActivity;
import com.cysavik.yangguang.ui.activity.MainActivity;
import com.cysavik.yangguang.ui.activity.MemoryCleanActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppCacheHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static long minutesAgo(long minutes) {
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes);
    }

    @Test
    public void getGivesTheStoredValueOnlyForTheDefaultsType() {
        SharePreferenceUtil.put(context, "k", 5L);
        assertEquals(5L, SharePreferenceUtil.get(context, "k", 0L));
        assertEquals(0, SharePreferenceUtil.get(context, "k", 0));
        assertEquals("d", SharePreferenceUtil.get(context, "k", "d"));
        SharePreferenceUtil.put(context, "k", "v");
        assertEquals("v", SharePreferenceUtil.get(context, "k", ""));
        SharePreferenceUtil.put(context, "k", true);
        assertEquals(true, SharePreferenceUtil.get(context, "k", false));
        SharePreferenceUtil.put(context, "k", 2);
        assertEquals(2, SharePreferenceUtil.get(context, "k", 0));
        SharePreferenceUtil.put(context, "k", 1.5f);
        assertEquals(1.5f, SharePreferenceUtil.get(context, "k", 0f));
        SharePreferenceUtil.remove(context, "k");
        assertEquals(7L, SharePreferenceUtil.get(context, "k", 7L));
    }

    @Test
    public void hiddenKeysShareOneValueAndEachRuleReadsOnlyItsType() {
        // every hidden key is "": the virus times and the max-volume flag are the same entry
        assertEquals(Constant.SP_VIRUS, Constant.SP_NET_STATUS);
        assertEquals(3, AppCacheHelper.getRiskCount(context));
        assertFalse(AppCacheHelper.isMaxVolumeStatus(context));

        AppCacheHelper.updateMaxVolumeStatus(context, true);
        assertTrue(AppCacheHelper.isMaxVolumeStatus(context));
        assertTrue(AppCacheHelper.needVirusKilling(context));   // a boolean is no time
        assertEquals(3, AppCacheHelper.getRiskCount(context));

        AppCacheHelper.updateNextKillingVirusTime(context);      // next time a day ahead
        assertFalse(AppCacheHelper.needVirusKilling(context));
        assertFalse(AppCacheHelper.needPrivacyKilling(context));
        assertEquals(0, AppCacheHelper.getRiskCount(context));
        assertFalse(AppCacheHelper.isMaxVolumeStatus(context));  // a time is no flag

        SharePreferenceUtil.put(context, Constant.SP_VIRUS, System.currentTimeMillis() - 1);
        assertTrue(AppCacheHelper.needNetworkKilling(context));
    }

    @Test
    public void adsAndMemoryIntervals() {
        AppCacheHelper.updateQQCleanInterstitialTime(context);
        assertFalse(AppCacheHelper.needShowQQAds(context));
        SharePreferenceUtil.put(context, Constant.SP_CACHE_30_MINUTE, minutesAgo(29));
        assertFalse(AppCacheHelper.needShowPictureAds(context));
        assertTrue(AppCacheHelper.needMemoryClean(context));     // 29 min > 15
        SharePreferenceUtil.put(context, Constant.SP_CACHE_30_MINUTE, minutesAgo(31));
        assertTrue(AppCacheHelper.needShowWechatAds(context));
        SharePreferenceUtil.put(context, Constant.SP_MEMORY_CLEAN, minutesAgo(14));
        assertFalse(AppCacheHelper.needMemoryClean(context));
        SharePreferenceUtil.put(context, Constant.SP_MEMORY_CLEAN, minutesAgo(16));
        assertTrue(AppCacheHelper.needMemoryClean(context));
    }

    @Test
    public void homeMemoryBoostOpensTheCleanOnlyWhenDue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.header_item_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryCleanActivity.class.getName(), next.getComponent().getClassName());

        SharePreferenceUtil.put(context, Constant.SP_MEMORY_CLEAN, minutesAgo(5));
        activity.findViewById(R.id.header_item_left).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), next.getComponent().getClassName());
    }
}
