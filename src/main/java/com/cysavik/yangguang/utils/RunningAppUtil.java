package com.cysavik.yangguang.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.cysavik.yangguang.model.AppFileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the user apps that can be stopped and stops them.
 */
public final class RunningAppUtil {

    private RunningAppUtil() {
    }

    /**
     * The user apps with a running process; from API 26 the system only reports our own
     * process, so then the installed launchable user apps.
     */
    public static List<AppFileModel> getRunningApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> packages = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    Collections.addAll(packages, process.pkgList);
                }
            }
        }
        packages.remove(context.getPackageName());
        if (packages.isEmpty()) {
            return getLaunchableApps(context);
        }
        PackageManager pm = context.getPackageManager();
        List<AppFileModel> list = new ArrayList<>();
        for (String pkg : packages) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || pm.getLaunchIntentForPackage(pkg) == null) {
                    continue;
                }
                list.add(create(pkg, info.loadLabel(pm).toString(), info.loadIcon(pm)));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return list;
    }

    /**
     * The installed user apps with a launcher entry, without us.
     */
    public static List<AppFileModel> getLaunchableApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        Set<String> seen = new LinkedHashSet<>();
        List<AppFileModel> list = new ArrayList<>();
        for (ResolveInfo info : infos) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || !seen.add(pkg)) {
                continue;
            }
            list.add(create(pkg, app.loadLabel(pm).toString(), app.loadIcon(pm)));
        }
        Collections.sort(list, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return list;
    }

    /**
     * Stops the background processes of the selected apps.
     */
    public static void stopSelected(Context context, List<AppFileModel> list) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (AppFileModel model : list) {
            if (model.isSelect()) {
                am.killBackgroundProcesses(model.getPkg());
            }
        }
    }

    private static AppFileModel create(String pkg, String name, Drawable icon) {
        AppFileModel model = new AppFileModel();
        model.setPkg(pkg);
        model.setName(name);
        model.setIcon(icon);
        model.setSelect(true);
        return model;
    }
}
