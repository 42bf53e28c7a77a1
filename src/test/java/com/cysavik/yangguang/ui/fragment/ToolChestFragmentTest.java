package com.cysavik.yangguang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.ToolUIModel.ClickType;
import com.cysavik.yangguang.ui.activity.MainActivity;
import com.cysavik.yangguang.ui.activity.RubbishAnimationActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ToolChestFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> posted = new ArrayList<>();
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message.getType());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Home.stop(controller);
    }

    private RecyclerView openTools() {
        controller = Home.start(true);
        MainActivity a = controller.get();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Home.idle();
        return a.findViewById(R.id.tool_entry_list);
    }

    /** Row texts: section titles as they are, tools as "name" or "name+done" when the done-today view shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Home.row(list, i).itemView;
            TextView title = row.findViewById(R.id.tool_section_title);
            rows.add(title != null ? title.getText().toString()
                    : ((TextView) row.findViewById(R.id.tool_name)).getText()
                    + (row.findViewById(R.id.tool_done).getVisibility() == View.VISIBLE ? "+done" : ""));
        }
        return rows;
    }

    /** Three sections, nothing done on a fresh start; a tool tap opens its feature; the finished clean marks it done today. */
    @Test
    public void toolTapAndDailyFinish() {
        RecyclerView list = openTools();
        assertEquals("[Privacy, WeChat clean, Picture clean, Notification clean, App locker, Cleaning, Junk clean, "
                + "More tools, Virus scan, App manager, Volume boost, QQ clean]", rows(list).toString());

        EventBus.getDefault().register(this);
        Home.row(list, 6).itemView.performClick();
        Home.idle();
        assertTrue(posted.contains(9001));
        assertEquals("RubbishActivity", Home.next(controller.get()));

        // the clean's animation ends with the daily finish (9002)
        Robolectric.buildActivity(RubbishAnimationActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(posted.contains(9002));
        controller.pause().resume();
        assertEquals("Junk clean+done", rows(list).get(6));
        assertEquals("Virus scan", rows(list).get(8));
    }

    /** Each tool starts its feature; a finish from yesterday is not today; all done turns the bottom state green. */
    @Test
    public void toolsDoneDaysAndAllFinished() {
        RecyclerView list = openTools();
        List<String> started = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                Home.row(list, i).itemView.performClick();
                Home.idle();
                started.add(Home.next(controller.get()));
            }
        }
        assertEquals("[WXScanActivity, PictureScanningActivity, NotificationActivity, LockerMainActivity, RubbishActivity, "
                + "VirusScanningActivity, AppManagerActivity, VolumeActivity, QQScanActivity]", started.toString());

        SharePreferenceUtil.put(app, Constant.TOOL_DAILY_FINISH + "CLEAN", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        controller.pause().resume();
        assertEquals("Junk clean", rows(list).get(6));

        View bottom = controller.get().findViewById(R.id.bottom_state);
        assertEquals(0xFFF63232, ((GradientDrawable) bottom.getBackground()).getColors()[1]);
        for (ClickType type : new ClickType[]{ClickType.WECHAT, ClickType.PIC_CLEAN, ClickType.NOTIFY, ClickType.LOCKER,
                ClickType.CLEAN, ClickType.VIRUS, ClickType.APP, ClickType.VOLUME, ClickType.QQ}) {
            EventBus.getDefault().post(new EventBusMessage<>(9002, new Pair<>(type, 0)));
        }
        Home.idle();
        assertEquals(0xFF5CE68F, ((GradientDrawable) bottom.getBackground()).getColors()[1]);
        assertTrue(rows(list).get(11).endsWith("+done"));
    }
}
