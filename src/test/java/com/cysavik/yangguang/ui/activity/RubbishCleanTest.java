package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.fragment.MainFragment;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.file.FileRubbish;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RubbishCleanTest {

    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message.getType());
    }

    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // always run the looper once: ButterKnife's click debounce re-enables itself with a posted message
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static void tap(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        (id == 0 ? holder.itemView : holder.itemView.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scan, uncheck/recheck, clear: the checked files go, the unchecked stays; a second start within 15 minutes is skipped. */
    @Test
    public void scanCheckAndClear() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File logA = write(new File(root, "a.log"), 3000);
        File logB = write(new File(root, "b.log"), 3000);
        // a file unchanged for a month counts as empty junk
        File stale = write(new File(root, "stale.bin"), 2000);
        stale.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30));
        MainFragment.mArrayList.clear();
        EventBus.getDefault().register(this);

        RubbishActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RubbishActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RubbishActivity> controller = Robolectric.buildActivity(RubbishActivity.class, intent).setup();
        RubbishActivity activity = controller.get();
        TextView size = activity.findViewById(R.id.total_size);
        // 8000 bytes is "7.8125" KB; the hidden unit separator "" splits it into characters
        waitFor(() -> "7".equals(size.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.lrv_linear);
        // rows: header, cache, empty, log, apk; uncheck the log group: 2000 bytes remain
        tap(list, 3, R.id.rubbish_group_check);
        assertTrue(posted.contains(1017));
        assertEquals("1", size.getText().toString());
        // open the log group and check a.log alone: the group is partly checked, 5000 bytes
        tap(list, 3, 0);
        tap(list, 4, R.id.rubbish_file_check);
        assertEquals("4", size.getText().toString());
        String name = ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rubbish_file_name)).getText().toString();
        File checked = name.equals(logA.getName()) ? logA : logB;
        File unchecked = checked == logA ? logB : logA;

        activity.findViewById(R.id.btn_rubbish_clear).performClick();
        waitFor(() -> !checked.exists() && !stale.exists());
        assertTrue(unchecked.exists());
        assertTrue(activity.isFinishing());
        assertEquals(RubbishAnimationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(posted.contains(1011));
        controller.pause().stop().destroy();

        // the clear time is kept: starting again within the window shows the complete screen
        RubbishActivity.start(app);
        assertEquals(CompleteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().unregister(this);
    }

    /** The animation hands over to the finish animation after its 4-5 s; the finish animation to the complete screen. */
    @Test
    public void animationsLeadToComplete() {
        RubbishAnimationActivity animation = Robolectric.buildActivity(RubbishAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(animation.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(animation.isFinishing());
        Intent next = shadowOf(animation).getNextStartedActivity();
        assertEquals(FinishAnimationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utils.checkRubbish(animation));

        FinishAnimationActivity finish = Robolectric.buildActivity(FinishAnimationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(finish.isFinishing());
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    /** The 15- and 30-minute windows; clearFolder keeps what changed after its start time. */
    @Test
    public void windowsAndClearFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        SharePreferenceUtil.put(app, "", now - TimeUnit.MINUTES.toMillis(14));
        assertTrue(Utils.checkRubbish(app));
        assertTrue(Utils.checkUninstallRubbish(app));
        SharePreferenceUtil.put(app, "", now - TimeUnit.MINUTES.toMillis(16));
        assertFalse(Utils.checkRubbish(app));
        assertFalse(Utils.checkVideoClean(app));
        assertTrue(Utils.checkUninstallRubbish(app));
        SharePreferenceUtil.put(app, "", now - TimeUnit.MINUTES.toMillis(31));
        assertFalse(Utils.checkUninstallRubbish(app));

        File dir = new File(Environment.getExternalStorageDirectory(), "junk/sub");
        File old = write(new File(dir, "old.tmp"), 10);
        old.setLastModified(now - 60_000);
        File fresh = write(new File(dir.getParentFile(), "fresh.tmp"), 10);
        fresh.setLastModified(now + 60_000);
        FileRubbish.clearFolder(dir.getParentFile(), now);
        assertFalse(old.exists());
        assertFalse(dir.exists());
        assertTrue(fresh.exists());
    }
}
