package com.cysavik.yangguang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.ui.activity.AppManagerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppListUtilTest {

    private static Map<String, AppFileModel> byPkg(List<AppFileModel> list) {
        Map<String, AppFileModel> map = new HashMap<>();
        for (AppFileModel m : list) map.put(m.getPkg(), m);
        return map;
    }

    @Test
    public void unusedMeansNeitherInstalledNorUsedInFourWeeks_systemAppsLeftOut() {
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        AppManagerActivityTest.install("com.test.old", "Old", now - 60 * day, 0);
        AppManagerActivityTest.install("com.test.used", "Used", now - 60 * day, 0);
        AppManagerActivityTest.install("com.test.recent", "Recent", now - 27 * day, 0);
        AppManagerActivityTest.install("com.test.justover", "JustOver", now - 29 * day, 0);
        AppManagerActivityTest.install("com.test.sys", "Sys", now - 60 * day, ApplicationInfo.FLAG_SYSTEM);
        Context context = RuntimeEnvironment.getApplication();
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        for (int interval : new int[]{UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_BEST}) {
            shadowOf(usm).addUsageStats(interval, UsageStatsBuilder.newBuilder().setPackageName("com.test.used")
                    .setFirstTimeStamp(now - 2 * day).setLastTimeStamp(now - day).setLastTimeUsed(now - day).build());
        }

        Map<String, AppFileModel> all = byPkg(AppListUtil.getAllUsedList(context));
        assertTrue(all.keySet().containsAll(List.of("com.test.old", "com.test.used", "com.test.recent", "com.test.justover")));
        assertFalse(all.containsKey("com.test.sys"));
        assertEquals("Old", all.get("com.test.old").getName());
        assertEquals(now - day, all.get("com.test.used").getRecentUse());

        Map<String, AppFileModel> unused = byPkg(AppListUtil.getMore4weekUsedList(context));
        assertTrue(unused.containsKey("com.test.old"));
        assertTrue(unused.containsKey("com.test.justover"));
        assertFalse("used yesterday", unused.containsKey("com.test.used"));
        assertFalse("installed 27 days ago", unused.containsKey("com.test.recent"));
        assertFalse(unused.containsKey("com.test.sys"));
    }
}
