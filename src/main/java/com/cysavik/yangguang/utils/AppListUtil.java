package com.cysavik.yangguang.utils;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import com.cysavik.yangguang.common.utils.applist.AppUtils;
import com.cysavik.yangguang.model.AppFileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AppListUtil {

    private AppListUtil() {
    }

    public static List<AppFileModel> getAllUsedList(Context context) {
        List<AppFileModel> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Map<String, UsageStats> usageStats = getUsageStats(context);
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            String pkg = packageInfo.packageName;
            if (!AppUtils.isThirdApp(context, pkg)) {
                continue;
            }
            AppFileModel model = new AppFileModel();
            model.setPkg(pkg);
            model.setName(AppUtils.getAppName(context, pkg));
            model.setIcon(packageInfo.applicationInfo.loadIcon(pm));
            model.setFirstInstall(packageInfo.firstInstallTime);
            UsageStats stats = usageStats.get(pkg);
            if (stats != null) {
                model.setRecentUse(stats.getLastTimeUsed());
            }
            setSizes(context, model);
            list.add(model);
        }
        return list;
    }

    public static ArrayList<AppFileModel> getMore4weekUsedList(Context context) {
        ArrayList<AppFileModel> list = new ArrayList<>();
        long limit = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(28);
        for (AppFileModel model : getAllUsedList(context)) {
            if (Math.max(model.getRecentUse(), model.getFirstInstall()) < limit) {
                list.add(model);
            }
        }
        return list;
    }

    private static Map<String, UsageStats> getUsageStats(Context context) {
        try {
            UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(0, System.currentTimeMillis());
            if (stats != null) {
                return stats;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyMap();
    }

    private static void setSizes(Context context, AppFileModel model) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, model.getPkg(), Process.myUserHandle());
            model.setCache(stats.getCacheBytes());
            model.setData(stats.getDataBytes());
        } catch (Exception ignored) {
        }
    }
}
