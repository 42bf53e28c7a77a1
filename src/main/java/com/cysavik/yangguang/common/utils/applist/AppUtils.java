package com.cysavik.yangguang.common.utils.applist;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cysavik.yangguang.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppUtils {

    private AppUtils() {
        throw new IllegalStateException(StringFog.decrypt("") + AppUtils.class.getName());
    }

    public static final String TAG = "com.cysavik.yangguang.common.utils.applist.AppUtils";

    public static ArrayList<UsageEvents.Event> getEventList(Context context, long beginTime, long endTime) {
        ArrayList<UsageEvents.Event> events = new ArrayList<>();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringFog.decrypt(""));
        UsageEvents usageEvents = usageStatsManager.queryEvents(beginTime, endTime);

        //使用是UsageEvents api查询
        while (usageEvents.hasNextEvent()) {
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED
                || event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                events.add(event);
            }
        }
        return events;
    }

    public static ArrayList<UsageStats> getUsageList(Context context, long beginTime, long endTime) {
        ArrayList<UsageStats> usageStatsList = new ArrayList<>();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringFog.decrypt(""));
        //使用的是UsageStats api聚合查询
        Map<String, UsageStats> stats = usageStatsManager.queryAndAggregateUsageStats(beginTime, endTime);
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            UsageStats usageStats = entry.getValue();
            if (isThirdApp(context,usageStats.getPackageName())) {
                if (usageStats.getTotalTimeInForeground() > 0){
                    usageStatsList.add(usageStats);
                }
            }
        }
        return usageStatsList;
    }

    public static boolean isThirdApp(Context context,String pkgName){
        if (TextUtils.isEmpty(pkgName))
            return true;

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkgName,0);
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)!=0){
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }

    public static synchronized String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<String> getThirdAppList(Context context){
        List<String> list = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            String packageName = packageInfo.packageName;
            if (isThirdApp(context, packageName) && invalidFilter(packageName)){
                list.add(getAppName(context, packageName));
            }
        }

        return list;
    }

    public static List<String> getThirdPkgAppList(Context context){
        List<String> list = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            String packageName = packageInfo.packageName;
            if (isThirdApp(context, packageName) && invalidFilter(packageName)){
                list.add(packageName);
            }
        }

        return list;
    }

    public static boolean invalidFilter(String packageName){
        if (TextUtils.isEmpty(packageName)){
            return false;
        }
        return !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt("")) &&
                !packageName.startsWith(StringFog.decrypt(""));
    }

}
