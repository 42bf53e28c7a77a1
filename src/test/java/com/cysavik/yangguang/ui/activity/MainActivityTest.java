package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.guide.GuideFirstActivity;
import com.cysavik.yangguang.ui.activity.guide.GuideSecondActivity;
import com.cysavik.yangguang.ui.fragment.Home;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<Integer> posted = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity a;

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message.getType());
    }

    @After
    public void tearDown() {
        System.clearProperty("modules");
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher and answers the system's permission dialog it opens. */
    private void start(boolean allow) {
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        idle();
        Home.answerPermission(a, allow);
    }

    private String next() {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    private String tabTitles() {
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText)).getText().toString());
        }
        return titles.toString();
    }

    /** Launch: the permission answer, the guide list, the tabs, switching and back, the security entry. */
    @Test
    public void launchTabsAndSecurity() {
        // the news tab crashes on creation here (its hidden system service name is ""): run without the news module
        System.setProperty("modules", "WALLPAPER,SCAN_APP,PRIVACY_POLICY,ACCESSIBILITY");
        start(true);
        assertTrue(posted.contains(1015));
        // the hidden keys are one entry, which firstInit set to true: no guide follows the answer
        assertNull(next());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 8, 8); // WIFI_ACCELERATION
        assertEquals("WifiSpeedScannerActivity", next());

        assertEquals("[Clean, Tools, Calendar, Me]", tabTitles());
        TextView title = a.findViewById(R.id.toolbar_title);
        ViewPager pager = a.findViewById(R.id.main_view_pager);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Calendar", title.getText().toString());
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Yangguang Cleaner", title.getText().toString());

        a.findViewById(R.id.security_status).performClick();
        idle(); // ButterKnife's click debounce re-enables itself with a posted message
        assertEquals("SecurityActivity", next());
    }

    /** News module on: five tabs; storage denied: the lack-permission page, no 1015; 1051 opens the first guide; guide results 3100/3101; 1050. */
    @Test
    public void guidesResultsAndEvents() {
        start(false);
        assertEquals("DefaultPermissionActivity", next());
        assertFalse(posted.contains(1015));
        assertEquals("[Clean, Tools, News, Calendar, Me]", tabTitles());

        SharePreferenceUtil.put(a, "", false);
        EventBus.getDefault().post(new EventBusMessage<>(1051, null));
        idle();
        Intent first = shadowOf(a).getNextStartedActivity();
        assertEquals(GuideFirstActivity.class.getName(), first.getComponent().getClassName());
        GuideFirstActivity guide = Robolectric.buildActivity(GuideFirstActivity.class, first).setup().get();
        guide.findViewById(R.id.parentLayout).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        shadowOf(a).receiveResult(first, Activity.RESULT_OK, null);
        assertEquals("RubbishActivity", next());
        // seen: the (shared) key now answers both guides, so the second is never asked for
        EventBus.getDefault().post(new EventBusMessage<>(1051, null));
        idle();
        assertNull(next());

        GuideSecondActivity.start(a);
        Intent second = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(second, Activity.RESULT_CANCELED, null);
        assertNull(next());
        shadowOf(a).receiveResult(second, Activity.RESULT_OK, null);
        assertEquals("WifiSpeedScannerActivity", next());

        EventBus.getDefault().post(new EventBusMessage<>(1050, null));
        idle();
        assertEquals("VerticalNativeActivity", next());
    }
}
