package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    private final List<Object> tools = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        tools.add(((Pair) message.getMessage()).first);
    }

    @Before
    public void installApps() {
        install("com.test.zeta", "zeta", 0, true);
        install("com.test.alpha", "Alpha", 0, true);
        install("com.test.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, true);
        install("com.test.svc", "Service", 0, false);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Installs an app; a launchable one has a launcher activity. */
    static void install(String pkg, String label, int flags, boolean launchable) {
        AppManagerActivityTest.install(pkg, label, 0, flags);
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    private static ShadowActivityManager activityManager() {
        return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Application.ACTIVITY_SERVICE));
    }

    private static void running(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (String pkg : packages) {
            list.add(new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg}));
        }
        activityManager().setProcesses(list);
    }

    /** Waits for the list (the button is enabled once it is loaded), taps the row showing name; returns all rows' names. */
    private static List<String> tapApp(Activity activity, int list, int button, String name) throws Exception {
        RubbishCleanTest.waitFor(() -> activity.findViewById(button).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = activity.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
            if (names.get(i).equals(name)) {
                row.performClick();
            }
        }
        return names;
    }

    /** Memory boost: the running user apps listed checked, one unchecked, the other stopped; again within 15 minutes: complete. */
    @Test
    public void memoryBoostStopsTheCheckedRunningApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        running(app.getPackageName(), "com.test.zeta", "com.test.sys", "com.test.svc", "com.test.alpha", "com.test.gone");

        MemoryCleanActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MemoryCleanActivity> controller = Robolectric.buildActivity(MemoryCleanActivity.class, intent).setup();
        MemoryCleanActivity activity = controller.get();
        assertEquals(Arrays.asList("zeta", "Alpha"), tapApp(activity, R.id.rv_app_stop_apps, R.id.btn_app_stop, "Alpha"));
        assertEquals("1 of 2 apps selected", ((TextView) activity.findViewById(R.id.tv_app_stop_count)).getText().toString());

        activity.findViewById(R.id.btn_app_stop).performClick();
        // the last one stopped: the unchecked Alpha, listed last, was left alone
        assertEquals("com.test.zeta", activityManager().getBackgroundPackage());
        assertTrue(activity.isFinishing());
        assertEquals(FinishAnimationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();

        MemoryCleanActivity.start(app);
        assertEquals(CompleteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** CPU cooler and battery saver: with only our own process reported they list the launchable user apps by name,
     *  stop the checked ones and tell the tool chest which tool was used. */
    @Test
    public void cpuAndBatteryFallBackToLaunchableApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        running(app.getPackageName());
        EventBus.getDefault().register(this);

        CPUCoolActivity.start(app);
        BatteryOptimizationActivity.start(app);   // the clean time is kept later: both start afresh
        for (Intent intent : new Intent[]{shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity()}) {
            boolean cpu = intent.getComponent().getClassName().equals(CPUCoolActivity.class.getName());
            Class<? extends Activity> type = cpu ? CPUCoolActivity.class : BatteryOptimizationActivity.class;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            assertEquals(Arrays.asList("Alpha", "zeta"), tapApp(controller.get(), R.id.rv_app_stop_apps, R.id.btn_app_stop, "zeta"));
            controller.get().findViewById(R.id.btn_app_stop).performClick();
            assertEquals("com.test.alpha", activityManager().getBackgroundPackage());
            controller.pause().stop().destroy();
        }
        assertEquals(new HashSet<>(Arrays.asList(ToolUIModel.ClickType.CPU_COOLING, ToolUIModel.ClickType.BATTERY)), new HashSet<>(tools));
    }

    /** Game booster: games added from the installed apps are listed and kept; boost starts the game speed-up
     *  screen; a second boost within 15 minutes shows the complete screen. */
    @Test
    public void gameBoosterAddsGamesAndBoosts() throws Exception {
        ActivityController<GameBoosterActivity> controller = Robolectric.buildActivity(GameBoosterActivity.class).setup();
        GameBoosterActivity booster = controller.get();
        assertEquals(View.VISIBLE, booster.findViewById(R.id.tv_game_empty).getVisibility());

        booster.findViewById(R.id.btn_game_add).performClick();
        Intent add = shadowOf(booster).getNextStartedActivity();
        controller.pause();
        ActivityController<GameBoosterDetailActivity> detail = Robolectric.buildActivity(GameBoosterDetailActivity.class, add).setup();
        assertEquals(Arrays.asList("Alpha", "zeta"), tapApp(detail.get(), R.id.rv_game_list, R.id.btn_game_save, "zeta"));
        detail.get().findViewById(R.id.btn_game_save).performClick();
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();

        controller.resume();
        assertEquals(View.GONE, booster.findViewById(R.id.tv_game_empty).getVisibility());
        assertEquals(1, ((RecyclerView) booster.findViewById(R.id.rv_game_booster)).getAdapter().getItemCount());
        booster.findViewById(R.id.btn_game_boost).performClick();
        assertTrue(booster.isFinishing());
        assertEquals(SpeedUpActivity.class.getName(), shadowOf(booster).getNextStartedActivity().getComponent().getClassName());

        GameBoosterActivity second = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        second.findViewById(R.id.btn_game_boost).performClick();
        assertEquals(CompleteActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
