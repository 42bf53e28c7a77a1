package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.manager.PictureManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureCleanTest {

    private ActivityController<PictureCleanActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();   // its pages leave the event bus
    }

    /** Runs the picture scan (its folders are hidden names, so it finds nothing here) and adds what it would have found. */
    private PictureCleanActivity open(File[] data, File[] screens) throws Exception {
        PictureManager manager = PictureManager.getInstance();
        manager.executeScan().blockingSubscribe();
        manager.getDataPics().addAll(Arrays.asList(data));
        manager.getDcimScreens().addAll(Arrays.asList(screens));
        Application app = RuntimeEnvironment.getApplication();
        PictureCleanActivity.start(app);
        controller = Robolectric.buildActivity(PictureCleanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static View page(PictureCleanActivity activity, int position) throws Exception {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        RubbishCleanTest.waitFor(() -> page.requireView().findViewById(R.id.bottomActionContainer).getVisibility() == View.VISIBLE
                || page.requireView().findViewById(R.id.noContentContainer).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page.requireView();
    }

    private static String tabSize(PictureCleanActivity activity, int tab) {
        return ((TextView) activity.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tab_size)).getText().toString();
    }

    private static String size(long bytes) {
        return Formatter.formatShortFileSize(RuntimeEnvironment.getApplication(), bytes).toUpperCase();
    }

    private static void check(View page, int row) {
        ((RecyclerView) page.findViewById(R.id.fileList)).getChildAt(row).findViewById(R.id.cleanup_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cache and screenshot tabs: select first, delete the checked, save a copy; the tab sizes follow; an emptied tab shows no content. */
    @Test
    public void deleteAndSaveSelectedPictures() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File a = RubbishCleanTest.write(new File(root, "pics/a.jpg"), 100_000);
        File b = RubbishCleanTest.write(new File(root, "pics/picture-clean-b.jpg"), 300_000);
        File shot = RubbishCleanTest.write(new File(root, "DCIM/Screenshots/s.png"), 200_000);
        PictureCleanActivity activity = open(new File[]{a, b}, new File[]{shot});
        assertEquals(size(400_000), tabSize(activity, 0));
        assertEquals(size(200_000), tabSize(activity, 1));

        View cache = page(activity, 0);
        RecyclerView list = cache.findViewById(R.id.fileList);
        assertEquals(2, list.getAdapter().getItemCount());
        cache.findViewById(R.id.deleteSelected).performClick();
        assertEquals("Select files first", ShadowToast.getTextOfLatestToast());

        check(cache, 0);
        cache.findViewById(R.id.deleteSelected).performClick();
        RubbishCleanTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(a.exists());
        assertEquals(size(300_000), tabSize(activity, 0));

        // save b: copied to the save folder (a hidden name: the working directory here), b stays, unchecked
        File copy = new File(b.getName());
        try {
            check(cache, 0);
            cache.findViewById(R.id.saveTo).performClick();
            RubbishCleanTest.waitFor(() -> "1 files saved".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(b.exists() && copy.exists());
        } finally {
            copy.delete();
        }
        cache.findViewById(R.id.saveTo).performClick();
        assertEquals("Select files first", ShadowToast.getTextOfLatestToast());

        View screens = page(activity, 1);
        check(screens, 0);
        screens.findViewById(R.id.deleteSelected).performClick();
        RubbishCleanTest.waitFor(() -> screens.findViewById(R.id.noContentContainer).getVisibility() == View.VISIBLE);
        assertFalse(shot.exists());
        assertEquals(View.GONE, screens.findViewById(R.id.bottomActionContainer).getVisibility());
        assertEquals(size(0), tabSize(activity, 1));
    }
}
