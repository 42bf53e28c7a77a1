package com.cysavik.yangguang.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.AppFileModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationUtil {

    private NotificationUtil() {
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void toggleNotificationListenerService(Context context, Class<?> service) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, service);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void initWhiteList(Context context) {
        String whiteList = (String) SharePreferenceUtil.get(context, Constant.SP_NOTIFICATION_WHITE_LIST, "");
        if (!TextUtils.isEmpty(whiteList)) {
            return;
        }
        JSONArray array = new JSONArray();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String dialer = ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage();
            if (dialer != null) {
                array.put(dialer);
            }
        }
        String sms = Telephony.Sms.getDefaultSmsPackage(context);
        if (sms != null) {
            array.put(sms);
        }
        array.put(context.getPackageName());
        SharePreferenceUtil.put(context, Constant.SP_NOTIFICATION_WHITE_LIST, array.toString());
    }

    public static Pair<List<AppFileModel>, List<AppFileModel>> getInstallList(Context context) {
        Set<String> whiteSet = new HashSet<>();
        try {
            JSONArray array = new JSONArray((String) SharePreferenceUtil.get(context, Constant.SP_NOTIFICATION_WHITE_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                whiteSet.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<AppFileModel> whiteList = new ArrayList<>();
        List<AppFileModel> blackList = new ArrayList<>();
        Set<String> added = new HashSet<>();
        added.add(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!added.add(pkg)) {
                continue;
            }
            AppFileModel model = new AppFileModel();
            model.setPkg(pkg);
            model.setName(info.activityInfo.applicationInfo.loadLabel(pm).toString());
            if (whiteSet.contains(pkg)) {
                model.setSelect(false);
                whiteList.add(model);
            } else {
                model.setSelect(true);
                blackList.add(model);
            }
        }
        return new Pair<>(whiteList, blackList);
    }
}
