package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        if (message.getType() == 9002) {
            posted.add(((Pair) message.getMessage()).first);
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    static void install(String pkg, String label, int flags, boolean launchable) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = flags;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(pi);
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    private static void running(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (String pkg : packages) {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg});
            list.add(info);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setProcesses(list);
    }

    private static String killed() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Taps the row showing the app name; returns the names of all rows. */
    private static List<String> tapApp(RecyclerView list, String name) {
        List<String> names = new ArrayList<>();
        View hit = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String text = ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString();
            names.add(text);
            hit = text.equals(name) ? row : hit;
        }
        if (hit != null) {
            hit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return names;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Memory boost: running user apps listed checked, one unchecked, the other stopped; again within 15 minutes: complete. */
    @Test
    public void memoryBoostStopsTheCheckedRunningApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.test.alpha", "Alpha", 0, true);
        install("com.test.beta", "Beta", 0, true);
        install("com.test.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, true);
        install("com.test.svc", "Service", 0, false);
        running(app.getPackageName(), "com.test.beta", "com.test.sys", "com.test.svc", "com.test.alpha", "com.test.gone");

        MemoryCleanActivity.start(app);
        Intent intent = next();
        ActivityController<MemoryCleanActivity> controller = Robolectric.buildActivity(MemoryCleanActivity.class, intent).setup();
        MemoryCleanActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.tv_memory_count);
        waitFor(() -> count.getText().toString().equals("2 of 2 apps selected"));
        RecyclerView list = activity.findViewById(R.id.rv_memory_apps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("Beta", "Alpha"), tapApp(list, "Beta"));
        assertEquals("1 of 2 apps selected", count.getText().toString());

        activity.findViewById(R.id.btn_memory_clean).performClick();
        assertEquals("com.test.alpha", killed());
        assertTrue(activity.isFinishing());
        assertEquals(FinishAnimationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();

        MemoryCleanActivity.start(app);
        assertEquals(CompleteActivity.class.getName(), next().getComponent().getClassName());
    }

    /** CPU cooler and battery saver: with only our own process reported they list the launchable user apps by name,
     *  stop the checked ones and tell the tool chest which tool was used. */
    @Test
    public void cpuAndBatteryFallBackToLaunchableAppsAndReportTheirTool() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.test.zeta", "zeta", 0, true);
        install("com.test.alpha", "Alpha", 0, true);
        install("com.test.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, true);
        install("com.test.svc", "Service", 0, false);
        running(app.getPackageName());
        EventBus.getDefault().register(this);

        Runnable[] starts = {() -> CPUCoolActivity.start(app), () -> BatteryOptimizationActivity.start(app)};
        int[][] ids = {{R.id.tv_cpu_count, R.id.rv_cpu_apps, R.id.btn_cpu_cool},
                {R.id.tv_battery_count, R.id.rv_battery_apps, R.id.btn_battery_save}};
        for (int i = 0; i < 2; i++) {
            // the clean time is kept under the same (hidden) key for every tool: start each afresh
            app.getSharedPreferences("com.cysavik.yangguang", 0).edit().clear().commit();
            starts[i].run();
            ActivityController<?> controller = Robolectric.buildActivity(
                    (Class<? extends android.app.Activity>) Class.forName(next().getComponent().getClassName())).setup();
            android.app.Activity activity = controller.get();
            TextView count = activity.findViewById(ids[i][0]);
            waitFor(() -> count.getText().toString().equals("2 of 2 apps selected"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(Arrays.asList("Alpha", "zeta"), tapApp(activity.findViewById(ids[i][1]), "Alpha"));
            activity.findViewById(ids[i][2]).performClick();
            assertEquals("com.test.zeta", killed());
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
        }
        assertEquals(Arrays.asList(ToolUIModel.ClickType.CPU_COOLING, ToolUIModel.ClickType.BATTERY), posted);
    }

    /** Game booster: empty at first; games added from the installed apps are listed; boost starts the game speed-up
     *  screen; a second boost within 15 minutes shows the complete screen. */
    @Test
    public void gameBoosterAddsGamesAndBoosts() throws Exception {
        install("com.game.zulu", "Zulu", 0, true);
        install("com.game.alpha", "Alpha", 0, true);
        ActivityController<GameBoosterActivity> controller = Robolectric.buildActivity(GameBoosterActivity.class).setup();
        GameBoosterActivity booster = controller.get();
        assertEquals(View.VISIBLE, booster.findViewById(R.id.tv_game_empty).getVisibility());

        booster.findViewById(R.id.btn_game_add).performClick();
        Intent add = shadowOf(booster).getNextStartedActivity();
        controller.pause();
        ActivityController<GameBoosterDetailActivity> detailController = Robolectric.buildActivity(GameBoosterDetailActivity.class, add).setup();
        GameBoosterDetailActivity detail = detailController.get();
        waitFor(() -> detail.findViewById(R.id.btn_game_save).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // none is a game yet; check Zulu and save
        assertEquals(Arrays.asList("Alpha", "Zulu"), tapApp(detail.rvGameList, "Zulu"));
        detail.findViewById(R.id.btn_game_save).performClick();
        assertTrue(detail.isFinishing());
        detailController.pause().stop().destroy();

        controller.resume();
        assertEquals(View.GONE, booster.findViewById(R.id.tv_game_empty).getVisibility());
        RecyclerView games = booster.findViewById(R.id.rv_game_booster);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("Zulu"), tapApp(games, ""));

        booster.findViewById(R.id.btn_game_boost).performClick();
        assertTrue(booster.isFinishing());
        assertEquals(SpeedUpActivity.class.getName(), shadowOf(booster).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();

        // the detail screen keeps the saved games checked; a second boost within the window: complete
        GameBoosterDetailActivity again = Robolectric.buildActivity(GameBoosterDetailActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.btn_game_save).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View zulu = again.rvGameList.getChildAt(1);
        assertTrue(((android.widget.CheckBox) zulu.findViewById(R.id.cb_app_check)).isChecked());
        GameBoosterActivity second = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        second.findViewById(R.id.btn_game_boost).performClick();
        assertEquals(CompleteActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
