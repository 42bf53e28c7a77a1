// Stand-in for the permission SDK's checks: reads the special permissions' state from the platform.
package com.custom.permission.utils;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean isNotificationServiceEnable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isOverlayEnable(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isAccessibilitySettingsOn(Context context, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName own = new ComponentName(context, service);
        for (String name : enabled.split(":")) {
            if (own.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUsageStatsEnable(Context context) {
        return opMode(context, AppOpsManager.OPSTR_GET_USAGE_STATS) == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isOpsEnabled(Context context) {
        return isOpOn(context, AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)
                && isOpOn(context, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE);
    }

    private static boolean isOpOn(Context context, String op) {
        int mode = opMode(context, op);
        return mode != AppOpsManager.MODE_IGNORED && mode != AppOpsManager.MODE_ERRORED;
    }

    @SuppressWarnings("deprecation")
    private static int opMode(Context context, String op) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
    }
}
