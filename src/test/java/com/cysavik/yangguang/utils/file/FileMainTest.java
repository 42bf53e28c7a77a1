package com.cysavik.yangguang.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.RubbishUiModel;
import com.cysavik.yangguang.ui.activity.MainActivity;
import com.cysavik.yangguang.ui.fragment.MainFragment;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileMainTest {

    public static class Bus {
        final List<Long> progress = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(EventBusMessage message) {
            if (message.getType() == 1008) {
                progress.add((Long) ((Pair) message.getMessage()).second);
            }
        }
    }

    private final Bus bus = new Bus();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(bus);
    }

    @Test
    public void homeCardScansExternalStorage() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        Files.write(new File(root, "junk.log").toPath(), new byte[300]);
        Files.write(new File(root, "empty.txt").toPath(), new byte[0]);
        EventBus.getDefault().register(bus);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 500 && MainFragment.mArrayList.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        List<RubbishUiModel> models = MainFragment.mArrayList;
        assertEquals(4, models.size());
        long total = 0;
        for (RubbishUiModel model : models) {
            total += model.getMb();
        }
        assertEquals(300, total);
        assertTrue(bus.progress.contains(300L));
        // the card shows the total split by the hidden separator
        String shown = FileUtil.formatFileSize(300);
        assertEquals(shown.split("")[0], ((TextView) activity.findViewById(R.id.sizeTextView)).getText().toString());
        assertEquals(shown.split("")[1], ((TextView) activity.findViewById(R.id.junkUnitTextView)).getText().toString());
    }
}
