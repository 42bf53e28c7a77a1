package com.cysavik.yangguang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.adapter.NotificationSettingInnerAdapter;
import com.cysavik.yangguang.db.NotificationHelper;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.model.NotificationUIModel;
import com.cysavik.yangguang.utils.NotificationUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanListenerTest {

    public static class Bus {
        public final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBusMessage message) {
            types.add(message.getType());
        }
    }

    private final Bus bus = new Bus();

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(bus)) {
            EventBus.getDefault().unregister(bus);
        }
    }

    private static List<String> activeKeys(NotificationCleanListener service) {
        List<String> keys = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            keys.add(sbn.getKey());
        }
        return keys;
    }

    private static String post(NotificationCleanListener service, String pkg, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        Notification notification = new Notification.Builder(context, "c")
                .setContentTitle("Title " + pkg).setContentText("Text").build();
        notification.flags |= flags;
        ShadowNotificationListenerService shadow = shadowOf(service);
        String key = shadow.addActiveNotification(pkg, 1, notification);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
            }
        }
        return key;
    }

    @Test
    public void storesAndCancelsOthersButLeavesWhiteListedAndOwn() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationUtil.initWhiteList(context);
        // the settings screen's switch turned off for com.white puts it on the white list
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppFileModel white = new AppFileModel();
        white.setPkg("com.white");
        white.setName("White");
        white.setSelect(true);
        NotificationSettingInnerAdapter adapter = new NotificationSettingInnerAdapter(activity);
        adapter.setList(Collections.singletonList(white));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();

        EventBus.getDefault().register(bus);
        org.robolectric.android.controller.ServiceController<NotificationCleanListener> controller =
                Robolectric.buildService(NotificationCleanListener.class).create();
        NotificationCleanListener service = controller.get();
        String whiteKey = post(service, "com.white", 0);
        String ownKey = post(service, context.getPackageName(), 0);
        String ongoingKey = post(service, "com.ongoing", Notification.FLAG_ONGOING_EVENT);
        assertEquals(Collections.emptyList(), bus.types);
        String otherKey = post(service, "com.other", 0);

        assertEquals(Collections.singletonList(1020), bus.types);
        List<String> active = activeKeys(service);
        assertTrue(active.contains(whiteKey) && active.contains(ownKey) && active.contains(ongoingKey));
        assertTrue(!active.contains(otherKey));
        NotificationHelper helper = new NotificationHelper(context);
        List<NotificationUIModel> stored = helper.query();
        helper.close();
        controller.destroy();
        assertEquals(1, stored.size());
        assertEquals("com.other", stored.get(0).getPkg());
        assertEquals("Title com.other", stored.get(0).getTitle());
        assertEquals("Text", stored.get(0).getText());
    }
}
