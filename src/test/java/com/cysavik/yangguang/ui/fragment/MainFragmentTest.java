package com.cysavik.yangguang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.CleanMoreActivity;
import com.cysavik.yangguang.ui.activity.MainActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        Home.stop(controller);
    }

    /** Storage allowed: the card scans, its button then opens junk clean; the "More tools" entry goes to the tool tab. */
    @Test
    public void homeCardAndEntries() throws Exception {
        File junk = new File(Environment.getExternalStorageDirectory(), "junk.log");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[300]);
        MainFragment.mArrayList.clear();
        controller = Home.start(true);
        MainActivity a = controller.get();
        View button = a.findViewById(R.id.btn_action);
        assertEquals(View.VISIBLE, button.getVisibility());
        for (int i = 0; i < 500 && MainFragment.mArrayList.size() < 4; i++) {
            Thread.sleep(10);
            Home.idle();
        }
        assertEquals("3", ((TextView) a.findViewById(R.id.sizeTextView)).getText().toString());
        button.performClick();
        assertEquals("RubbishActivity", Home.next(a));

        RecyclerView list = a.findViewById(R.id.lrv_linear);
        RecyclerView.ViewHolder more = Home.row(list, list.getAdapter().getItemCount() - 1);
        assertEquals("More tools", ((TextView) more.itemView.findViewById(R.id.item_title)).getText().toString());
        more.itemView.findViewById(R.id.item_button).performClick();
        Home.idle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    /** Every home entry starts its feature; the card: no storage, then scan (its button asks again when storage is gone), then all clean. */
    @Test
    public void entriesAndCardStates() {
        controller = Home.start(false);
        MainActivity a = controller.get();
        assertEquals("DefaultPermissionActivity", Home.next(a));
        TextView state = a.findViewById(R.id.tv_arc_no_permission);
        View button = a.findViewById(R.id.btn_action);
        assertEquals(a.getString(R.string.cache_arc_text_no_permission), state.getText().toString());
        assertEquals(View.GONE, button.getVisibility());

        RecyclerView list = a.findViewById(R.id.lrv_linear);
        List<String> started = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            if (i == 4) {
                continue; // the ad slot
            }
            Home.row(list, i).itemView.performClick();
            Home.idle();
            started.add(Home.next(a));
        }
        assertEquals("[MemoryCleanActivity, CPUCoolActivity, BatteryOptimizationActivity, NotificationActivity, TikTokActivity, "
                + PackageManager.ACTION_REQUEST_PERMISSIONS + ", VirusScanningActivity, WifiSpeedScannerActivity, VolumeActivity, "
                + "ResidueCleanActivity, VibrateActivity]", started.toString());

        shadowOf(app).grantPermissions("");
        EventBus.getDefault().post(new EventBusMessage<>(1014, null));
        Home.idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        shadowOf(app).denyPermissions("");
        button.performClick();
        Home.idle();
        Home.answerPermission(a, true);
        assertNull(Home.next(a));

        SharePreferenceUtil.put(app, "", System.currentTimeMillis());
        EventBus.getDefault().post(new EventBusMessage<>(1014, null));
        Home.idle();
        assertEquals(a.getString(R.string.cache_good), state.getText().toString());
        assertEquals(View.GONE, button.getVisibility());
    }

    /** The further-features screen lists its features and each row starts its own. */
    @Test
    public void cleanMoreStartsEachFeature() {
        shadowOf(app).grantPermissions(""); // storage, which three of them ask for first
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CleanMoreActivity.Companion.startAction(a);
        CleanMoreActivity more = Robolectric.buildActivity(CleanMoreActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_clean_more);
        List<String> started = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Home.row(list, i).itemView.findViewById(R.id.btn_clean_more_go).performClick();
            started.add(Home.next(more));
        }
        assertEquals("[VirusScanningActivity, MemoryCleanActivity, NotificationActivity, TikTokActivity, CPUCoolActivity, "
                + "PictureScanningActivity, WXScanActivity, WifiSpeedScannerActivity, RubbishActivity, WaterMelonVideoActivity, "
                + "QQScanActivity]", started.toString());
    }
}
