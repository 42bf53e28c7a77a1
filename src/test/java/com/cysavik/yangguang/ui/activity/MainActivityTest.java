package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.ads.VerticalNativeActivity;
import com.cysavik.yangguang.ui.activity.guide.GuideFirstActivity;
import com.cysavik.yangguang.ui.activity.guide.GuideSecondActivity;
import com.cysavik.yangguang.ui.activity.security.SecurityActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<Integer> posted = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message.getType());
    }

    @After
    public void tearDown() {
        System.clearProperty("modules");
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the system's permission dialog the app opened from {@code activity}. */
    static void answerPermission(Activity activity, boolean allow) {
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText)).getText().toString());
        }
        return titles.toString();
    }

    /** Launch: the permission request, the guide list, the tabs and switching them, the security entry. */
    @Test
    public void launchTabsAndSecurity() {
        // the news tab crashes on creation here (its hidden system service name is ""): run without the news module
        System.setProperty("modules", "WALLPAPER,SCAN_APP,PRIVACY_POLICY,ACCESSIBILITY");
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        idle();
        answerPermission(a, true);
        assertTrue(posted.contains(1015));
        // the hidden keys are one entry, which firstInit set to true: no guide follows the answer
        assertNull(next(a));

        // the user-guide list: its entries start their features
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = guide.getListView();
        entries.performItemClick(null, 8, 8); // WIFI_ACCELERATION
        assertEquals(WifiSpeedScannerActivity.class.getName(), next(a));

        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("[Clean, Tools, Calendar, Me]", titles(tabs));
        TextView title = a.findViewById(R.id.toolbar_title);
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals("Calendar", title.getText().toString());
        // back on another tab returns to the first
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(0, ((ViewPager) a.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals("Yangguang Cleaner", title.getText().toString());

        a.findViewById(R.id.security_status).performClick();
        assertEquals(SecurityActivity.class.getName(), next(a));
    }

    /** With the news module: five tabs; checkShouldGuide (1051) opens the first guide; guide results start junk clean (3100) / Wi-Fi speed (3101); 1050 opens the native ad page. */
    @Test
    public void guidesResultsBackAndEvents() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        idle();
        answerPermission(a, false);
        assertEquals("[Clean, Tools, News, Calendar, Me]", titles(a.findViewById(R.id.tab_layout)));

        SharePreferenceUtil.put(app, "", false);
        EventBus.getDefault().post(new EventBusMessage<>(1051, null));
        idle();
        Intent first = shadowOf(a).getNextStartedActivity();
        assertEquals(GuideFirstActivity.class.getName(), first.getComponent().getClassName());
        GuideFirstActivity guide = Robolectric.buildActivity(GuideFirstActivity.class, first).setup().get();
        guide.findViewById(R.id.parentLayout).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        shadowOf(a).receiveResult(first, Activity.RESULT_OK, null);
        assertEquals(RubbishActivity.class.getName(), next(a));
        // seen: the (shared) key now answers both guides
        EventBus.getDefault().post(new EventBusMessage<>(1051, null));
        idle();
        assertNull(next(a));

        GuideSecondActivity.start(a);
        Intent second = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(second, Activity.RESULT_CANCELED, null);
        assertNull(next(a));
        GuideSecondActivity.start(a);
        second = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(second, Activity.RESULT_OK, null);
        assertEquals(WifiSpeedScannerActivity.class.getName(), next(a));

        EventBus.getDefault().post(new EventBusMessage<>(1050, null));
        idle();
        assertEquals(VerticalNativeActivity.class.getName(), next(a));
    }
}
