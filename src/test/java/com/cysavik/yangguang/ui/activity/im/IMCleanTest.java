package com.cysavik.yangguang.ui.activity.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.manager.WXManager;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.ui.activity.ViewPreviewActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class IMCleanTest {

    private static final String ACCOUNT = "0123456789abcdef0123456789abcdef";

    private final List<EventBusMessage> posted = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static File write(String path, int size, long daysOld) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld));
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A clean page, once its files are sorted in. */
    private static View page(IMCleanActivity activity, int tab) throws Exception {
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).requireView();
        waitFor(() -> page.findViewById(R.id.bottomActionContainer).getVisibility() == View.VISIBLE
                || page.findViewById(R.id.noContentContainer).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    private static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.fileList)).getAdapter().getItemCount();
    }

    private Object waitPosted(int type) throws InterruptedException {
        waitFor(() -> posted.stream().anyMatch(m -> m.getType() == type));
        return posted.stream().filter(m -> m.getType() == type).findFirst().get().getMessage();
    }

    /** WeChat: the scan finds the cache and the pictures; clear takes the cache; a row opens the clean pages sorted by
     *  age, where a file opens its preview and the checked file is deleted. */
    @Test
    public void wechatScanClearAndDeleteByAge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = write("Android/data/com.tencent.mm/cache/x/c.tmp", 5000, 0);
        File fresh = write("tencent/MicroMsg/" + ACCOUNT + "/image2/ab/fresh.jpg", 20000, 1);
        File old = write("tencent/MicroMsg/" + ACCOUNT + "/image2/ab/old.jpg", 30000, 40);
        EventBus.getDefault().register(this);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(app).grantPermissions("");
        WXScanActivity.start(host);
        WXScanActivity scan = open(WXScanActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> scan.btnClear.getVisibility() == View.VISIBLE);
        assertEquals(55000, WXManager.getInstance().getTotalCleanSize());
        assertEquals(5, scan.deepCleanUiModels.size());
        assertEquals(50000, scan.deepCleanUiModels.get(0).getSize());
        assertEquals(View.GONE, scan.cleanAnimationView.getVisibility());

        scan.btnClear.performClick();
        waitPosted(6001);
        assertFalse(cache.exists());
        assertTrue(fresh.exists() && old.exists());
        assertEquals(ToolUIModel.ClickType.WECHAT, ((Pair) waitPosted(9002)).first);
        assertEquals(50000, WXManager.getInstance().getTotalCleanSize());

        scan.deepCleanList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent clean = shadowOf(scan).getNextStartedActivity();
        assertEquals(WXCleanActivity.class.getName(), clean.getComponent().getClassName());
        WXCleanActivity activity = open(WXCleanActivity.class, clean);
        assertEquals(4, activity.tabLayout.getTabCount());
        View week = page(activity, 0);
        assertEquals(1, count(week));
        assertEquals(0, count(page(activity, 1)));
        assertEquals(1, count(page(activity, 2)));
        assertEquals(View.VISIBLE, page(activity, 3).findViewById(R.id.noContentContainer).getVisibility());

        RecyclerView list = week.findViewById(R.id.fileList);
        list.getChildAt(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // (path and clean type are both kept under the hidden key "": the type, put last, is what arrives)
        assertEquals(ViewPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ViewPreviewActivity previewActivity = open(ViewPreviewActivity.class, preview);
        assertEquals(View.VISIBLE, previewActivity.findViewById(R.id.image).getVisibility());

        // the hidden unit separator "" splits the size into characters: 50000 bytes is "48.828125", 30000 "29.296875"
        assertEquals("4", scan.totalSize.getText().toString());
        list.getChildAt(0).findViewById(R.id.cleanup_check).performClick();
        week.findViewById(R.id.deleteSelected).performClick();
        waitFor(() -> week.findViewById(R.id.noContentContainer).getVisibility() == View.VISIBLE);
        assertFalse(fresh.exists());
        assertTrue(old.exists());
        // the page emptied: the scan screen is told the bytes gone from this page
        assertEquals(20000L, ((Pair) waitPosted(4010)).second);
        assertEquals("2", scan.totalSize.getText().toString());
    }

    /** What the WeChat scan takes: account folders named by 32 hex digits, videos by .mp4, voice by .amr, no empty
     *  files; downloads from either root; cache, logs, crashes and CDN temp files as the clearable cache. */
    @Test
    public void wechatScanRules() throws Exception {
        String a = "Android/data/com.tencent.mm/MicroMsg/";
        String b = "tencent/MicroMsg/";
        File video = write(a + ACCOUNT + "/video/v.mp4", 100, 0);
        write(a + ACCOUNT + "/video/v.tmp", 100, 0);
        write(a + "not-an-account/image2/i.jpg", 100, 0);
        write(b + ACCOUNT + "/image2/empty.jpg", 0, 0);
        File voice = write(b + ACCOUNT + "/voice2/x/y/a.amr", 10, 0);
        write(b + ACCOUNT + "/voice2/b.txt", 10, 0);
        File download = write(b + "Download/d.pdf", 7, 0);
        File emoji = write(a + ACCOUNT + "/emoji/e", 3, 0);
        write(b + "xlog/l.xlog", 11, 0);
        write(a + "crash/c", 13, 0);
        write(b + "CDNTemp/t/t", 17, 0);
        EventBus.getDefault().register(this);

        WXManager manager = WXManager.getInstance();
        manager.scan();
        Pair done = (Pair) waitPosted(4011);
        assertEquals(161, manager.getTotalCleanSize());
        assertEquals(120L, done.first);
        assertEquals(3, manager.getCacheList().size());
        assertEquals(0, manager.getImage().size());
        assertEquals(Arrays.asList(video), manager.getVideo());
        assertEquals(Arrays.asList(voice), manager.getVoice());
        assertEquals(Arrays.asList(download), manager.getDownload());
        assertEquals(Arrays.asList(emoji), manager.getEmoji());
    }

    /** The four pages split at 7, 30 and 90 days. */
    @Test
    public void pagesSplitByAge() throws Exception {
        List<File> images = new ArrayList<>();
        for (int days : new int[]{6, 8, 29, 31, 89, 91}) {
            images.add(write("img/" + days + ".jpg", 10, days));
        }
        WXManager.getInstance().setImage(images);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXCleanActivity.start(host, "");
        WXCleanActivity activity = open(WXCleanActivity.class, shadowOf(host).getNextStartedActivity());
        int[] counts = new int[4];
        for (int tab = 0; tab < 4; tab++) {
            counts[tab] = count(page(activity, tab));
        }
        assertEquals("[1, 2, 2, 1]", Arrays.toString(counts));
    }
}
