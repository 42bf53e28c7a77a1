package com.cysavik.yangguang.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.core.util.Pair;

import com.cysavik.yangguang.model.CleanUpUiModel;
import com.cysavik.yangguang.utils.ImHelper;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QQManagerTest {

    public static class Bus {
        final List<EventBusMessage> messages = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(EventBusMessage message) {
            messages.add(message);
        }

        EventBusMessage await(int type) throws InterruptedException {
            for (int i = 0; i < 1000; i++) {
                synchronized (messages) {
                    for (EventBusMessage m : messages) {
                        if (m.getType() == type) {
                            return m;
                        }
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            throw new AssertionError("no " + type);
        }
    }

    private final Bus bus = new Bus();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(bus);
    }

    private static File write(File file, int length) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[length]);
        return file;
    }

    @Test
    public void scansOneLevelDeletesItAndReportsSizes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File a = write(new File(root, "a.dat"), 100);
        File b = write(new File(root, "b.dat"), 50);
        File deep = write(new File(root, "sub/c.dat"), 70);
        EventBus.getDefault().register(bus);

        QQManager manager = QQManager.getInstance();
        manager.scan();
        bus.await(4006);   // the last deep-scan step
        assertEquals(0L, ((Pair) bus.await(4011).getMessage()).first);   // all 150 bytes are cache
        assertEquals(150, manager.getTotalCleanSize());
        assertEquals(150, ImHelper.getFileListSize(manager.getCacheList()));
        EventBusMessage lastProgress = bus.messages.stream().filter(m -> m.getType() == 4008).reduce((x, y) -> y).get();
        assertEquals(150L, ((Pair) lastProgress.getMessage()).first);

        manager.deleteCache();
        Pair done = (Pair) bus.await(6001).getMessage();
        assertEquals(0L, done.first);
        assertEquals(0L, done.second);
        assertFalse(a.exists() || b.exists());
        assertTrue(deep.exists());
    }

    @Test
    public void deletesTheSelectedAndCopiesWhole() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File keep = write(new File(root, "pics/keep.jpg"), 30);
        File gone = write(new File(root, "pics/gone.jpg"), 40);
        EventBus.getDefault().register(bus);

        QQManager.getInstance().deleteFiles(Arrays.asList(
                new CleanUpUiModel("keep.jpg", keep.getPath(), 30, 0, false),
                new CleanUpUiModel("gone.jpg", gone.getPath(), 40, 0, true),
                new CleanUpUiModel("none.jpg", new File(root, "none.jpg").getPath(), 99, 0, true)));
        Pair deleted = (Pair) bus.await(7002).getMessage();
        assertEquals(1, deleted.first);
        assertEquals(40L, deleted.second);
        assertTrue(keep.exists());
        assertFalse(gone.exists());

        Files.write(keep.toPath(), "picture".getBytes());
        File copy = new File(root, "backup/keep.jpg");
        copy.getParentFile().mkdirs();
        ImHelper.copyFileUsingFileChannels(keep, copy);
        assertArrayEquals("picture".getBytes(), Files.readAllBytes(copy.toPath()));
        assertTrue(keep.exists());
    }
}
