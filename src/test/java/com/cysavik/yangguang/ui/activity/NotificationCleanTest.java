package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.db.NotificationHelper;
import com.cysavik.yangguang.model.NotificationUIModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.service.NotificationCleanListener;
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message.getType() == 9002 ? ((Pair) message.getMessage()).first : message.getType());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // androidx keeps the listener packages in a static cache across tests: turn access off again and refresh it
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationUtil.isNotificationListenerServiceEnabled(app);
    }

    private static List<String> texts(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void shows(NotificationActivity activity, int id) {
        for (int layout : new int[]{R.id.ll_no_permission, R.id.ll_no_data, R.id.ll_permission}) {
            assertEquals(layout == id ? View.VISIBLE : View.GONE, activity.findViewById(layout).getVisibility());
        }
    }

    /** No listener access: ask for it; access and nothing kept: no data; kept notifications are listed and cleared. */
    @Test
    public void askAccessThenListAndClearKeptNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        NotificationActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
        NotificationActivity activity = controller.get();
        shows(activity, R.id.ll_no_permission);
        activity.findViewById(R.id.request_permission).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // the user turns access on and comes back
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanListener.class.getName());
        controller.pause().resume();
        shows(activity, R.id.ll_no_data);

        NotificationHelper helper = new NotificationHelper(app);
        helper.insert(new NotificationUIModel("com.a", "Older", "x", 100));
        helper.insert(new NotificationUIModel("com.b", "Newer", "y", 200));
        controller.pause().resume();
        shows(activity, R.id.ll_permission);
        assertEquals(Arrays.asList("Newer", "Older"), texts(activity.lRecyclerView, R.id.notification_title));

        activity.findViewById(R.id.btn_clear_notification).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(ToolUIModel.ClickType.NOTIFY, 1020), posted);
        Intent animation = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(NotificationAnimationActivity.class, animation).setup();
        assertEquals(0, helper.query().size());
        helper.close();
        controller.pause().stop().destroy();

        // cleared within the window: the complete screen
        NotificationActivity.start(app);
        assertEquals(CompleteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The toolbar's white list entry opens the settings; switching an app off there puts it on the white list
     *  (kept by a later initWhiteList), switching it on again takes it off. */
    @Test
    public void whiteListSwitchesMoveAppsBetweenTheLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BoostTest.install("com.test.chat", "Chat", 0, true);
        BoostTest.install("com.test.news", "News", 0, true);
        NotificationUtil.initWhiteList(app);
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ViewGroup toolbar = notification.findViewById(R.id.toolbar);
        ((TextView) toolbar.getChildAt(toolbar.getChildCount() - 1)).performClick();
        Intent settings = shadowOf(notification).getNextStartedActivity();

        for (int round = 0; round < 2; round++) {
            NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class, settings).setup().get();
            RubbishCleanTest.waitFor(() -> activity.lRecyclerView.getAdapter() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // row 0: the apps whose notifications are cleaned, row 1: the white list
            RecyclerView cleaned = activity.lRecyclerView.getChildAt(0).findViewById(R.id.frv_notification_inner);
            RecyclerView white = activity.lRecyclerView.getChildAt(1).findViewById(R.id.frv_notification_inner);
            if (round == 0) {
                assertEquals(Arrays.asList("Chat", "News"), texts(cleaned, R.id.tv_title));
                cleaned.getChildAt(1).performClick();
                NotificationUtil.initWhiteList(app);
            } else {
                assertEquals(Arrays.asList("Chat"), texts(cleaned, R.id.tv_title));
                assertEquals(Arrays.asList("News"), texts(white, R.id.tv_title));
                white.getChildAt(0).performClick();
            }
        }
        assertEquals(0, NotificationUtil.getInstallList(app).first.size());
        assertEquals(2, NotificationUtil.getInstallList(app).second.size());
    }

    /** Before any white list is stored, switching an app off starts the list with it. */
    @Test
    public void firstSwitchOffStartsTheWhiteList() throws Exception {
        BoostTest.install("com.test.chat", "Chat", 0, true);
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        RubbishCleanTest.waitFor(() -> activity.lRecyclerView.getAdapter() != null);
        RecyclerView cleaned = activity.lRecyclerView.getChildAt(0).findViewById(R.id.frv_notification_inner);
        cleaned.getChildAt(texts(cleaned, R.id.tv_title).indexOf("Chat")).performClick();
        assertEquals("com.test.chat", NotificationUtil.getInstallList(RuntimeEnvironment.getApplication()).first.get(0).getPkg());
    }
}
