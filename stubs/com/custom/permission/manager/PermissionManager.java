// Stand-in for the permission SDK's request builder: asks the platform for the runtime permissions that are
// not granted yet, and sends the user to the Settings screen of each special access that is off (accessibility
// service, usage access, notification access, drawing over apps), one after another. After the last answer it
// reads the state again (the special ones through PermissionUtil) and hands the outcome to onGranted or
// onDenied. When something is denied it first opens the page the app handed in: the customize page with its
// guide code, else the lack-permission page.
package com.custom.permission.manager;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.custom.permission.action.PermissionAction;
import com.custom.permission.action.ThirdAuthAction;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManager {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private Class<? extends AccessibilityService> service;
    private PermissionAction grantedAction;
    private PermissionAction deniedAction;
    private ThirdAuthAction thirdAuthAction;
    private Class<? extends Activity> lackPermissionPage;
    private Class<? extends Activity> customizeActivityClass;
    private int guideOptionCode;

    public PermissionManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionManager rationaleOption(PermissionRationaleOption option) {
        return this;
    }

    public PermissionManager withCustomLackPermissionPage(Class<? extends Activity> page) {
        lackPermissionPage = page;
        return this;
    }

    public PermissionManager permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionManager permission(Class<? extends AccessibilityService> service, String... permissions) {
        this.service = service;
        return permission(permissions);
    }

    public PermissionManager withPersuadeDialog(boolean persuadeDialog) {
        return this;
    }

    public PermissionManager withPersuadePage(boolean persuadePage) {
        return this;
    }

    public PermissionManager onCustomizeActivityClass(Class<? extends Activity> activityClass) {
        customizeActivityClass = activityClass;
        return this;
    }

    public PermissionManager onGuideOptionCode(int code) {
        guideOptionCode = code;
        return this;
    }

    public PermissionManager onGranted(PermissionAction action) {
        grantedAction = action;
        return this;
    }

    public PermissionManager onDenied(PermissionAction action) {
        deniedAction = action;
        return this;
    }

    public PermissionManager onThirdAuth(ThirdAuthAction action) {
        thirdAuthAction = action;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        List<Intent> screens = new ArrayList<>();
        if (service != null && !PermissionUtil.isAccessibilitySettingsOn(activity, service)) {
            screens.add(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
        for (String permission : permissions) {
            if (isGranted(permission)) {
                continue;
            }
            Intent screen = settingsScreen(permission);
            if (screen == null) {
                missing.add(permission);
            } else {
                screens.add(screen);
            }
        }
        if ((missing.isEmpty() && screens.isEmpty()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver();
        } else {
            PermissionFragment.request(activity, missing.toArray(new String[0]), screens, this);
        }
    }

    void deliver() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(permission) ? granted : denied).add(permission);
        }
        if (service != null) {
            (PermissionUtil.isAccessibilitySettingsOn(activity, service) ? granted : denied).add(service.getName());
        }
        boolean authorized = thirdAuthAction == null || thirdAuthAction.isAuthorized();
        if (denied.isEmpty() && authorized) {
            if (grantedAction != null) {
                grantedAction.onAction(granted);
            }
        } else {
            if (customizeActivityClass != null) {
                activity.startActivity(new Intent(activity, customizeActivityClass).putExtra("guide_code", guideOptionCode));
            } else if (lackPermissionPage != null) {
                activity.startActivity(new Intent(activity, lackPermissionPage));
            }
            if (deniedAction != null) {
                deniedAction.onAction(denied);
            }
        }
    }

    private boolean isGranted(String permission) {
        switch (permission) {
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return PermissionUtil.isUsageStatsEnable(activity);
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return PermissionUtil.isNotificationServiceEnable(activity);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return PermissionUtil.isOverlayEnable(activity);
            default:
                return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** The Settings screen where a special access is turned on; null for a runtime permission. */
    private Intent settingsScreen(String permission) {
        switch (permission) {
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            default:
                return null;
        }
    }
}
