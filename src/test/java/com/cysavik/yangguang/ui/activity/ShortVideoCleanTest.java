package com.cysavik.yangguang.ui.activity;

import static com.cysavik.yangguang.ui.activity.RubbishCleanTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/** Kuaishou, Xigua and TikTok clean: scan, clear button, the empty folders the scan found are deleted, next screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanTest {

    private static File emptyFolder() {
        File dir = new File(Environment.getExternalStorageDirectory(), "video/empty");
        assertTrue(dir.mkdirs());
        return dir;
    }

    private static Activity scanAndClear(Class<? extends Activity> cls) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        View clear = activity.findViewById(R.id.btn_clear);
        waitFor(() -> clear.getVisibility() == View.VISIBLE);
        clear.performClick();
        return activity;
    }

    @Test
    public void tikTok() throws Exception {
        File dir = emptyFolder();
        Activity activity = scanAndClear(TikTokActivity.class);
        waitFor(activity::isFinishing);
        assertFalse(dir.exists());
        assertEquals(TikTokFinishActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kuaishou() throws Exception {
        File dir = emptyFolder();
        Activity activity = scanAndClear(KSActivity.class);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KsAnimationActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<KsAnimationActivity> animation = Robolectric.buildActivity(KsAnimationActivity.class, next).setup();
        waitFor(() -> !dir.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(animation.get().isFinishing());
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(animation.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waterMelon() throws Exception {
        File dir = emptyFolder();
        Activity activity = scanAndClear(WaterMelonVideoActivity.class);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaterMelonAnimationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utils.checkVideoClean(activity));
        ActivityController<WaterMelonAnimationActivity> animation =
                Robolectric.buildActivity(WaterMelonAnimationActivity.class, next).setup();
        waitFor(() -> !dir.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(animation.get().isFinishing());
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(animation.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
