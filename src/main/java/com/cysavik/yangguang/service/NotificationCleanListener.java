package com.cysavik.yangguang.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.db.NotificationHelper;
import com.cysavik.yangguang.model.NotificationUIModel;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class NotificationCleanListener extends NotificationListenerService {

    private NotificationHelper mNotificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        if (getPackageName().equals(pkg) || !sbn.isClearable() || isInWhiteList(pkg)) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        mNotificationHelper.insert(new NotificationUIModel(pkg,
                toText(extras.getCharSequence(Notification.EXTRA_TITLE)),
                toText(extras.getCharSequence(Notification.EXTRA_TEXT)),
                sbn.getPostTime()));
        cancelNotification(sbn.getKey());
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_NOTIFICATION_BUBBLE, null));
    }

    private boolean isInWhiteList(String pkg) {
        try {
            JSONArray array = new JSONArray((String) SharePreferenceUtil.get(this, Constant.SP_NOTIFICATION_WHITE_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                if (pkg.equals(array.getString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String toText(CharSequence text) {
        return text == null ? null : text.toString();
    }

    @Override
    public void onDestroy() {
        mNotificationHelper.close();
        super.onDestroy();
    }
}
