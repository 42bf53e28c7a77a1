package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.CompleteRandomModel;
import com.cysavik.yangguang.ui.activity.im.WXScanActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message.getType());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Finish animation, then the complete screen: title, done text, 1050, a next feature that starts on a tap. */
    @Test
    public void finishThenNextFeature() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FinishAnimationActivity.start(host, "Junk clean");
        FinishAnimationActivity finish = Robolectric.buildActivity(FinishAnimationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(finish.isFinishing());
        Intent next = shadowOf(finish).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), next.getComponent().getClassName());

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, next).setup().get();
        assertEquals("Junk clean", text(complete, R.id.tv_complete_title));
        assertEquals("Done! Your phone is in good shape.", text(complete, R.id.tv_complete_text));
        assertTrue(posted.contains(1050));
        assertFalse(text(complete, R.id.tv_complete_next_title).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        complete.findViewById(R.id.btn_complete_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feature = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (feature == null) {
            feature = shadowOf(complete).getNextStartedActivity();
        }
        assertNotNull(feature);
    }

    /** A feature run a moment ago: "recent" text, no 1050; only features not run lately are offered (here only WeChat). */
    @Test
    public void recentRunOffersOnlyUncheckedFeatures() {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.put(app, "", System.currentTimeMillis());
        for (int i = 0; i < 100; i++) {
            CompleteRandomModel model = Utils.randomNextFeatures(app);
            if (model != null) {
                assertEquals(WXScanActivity.class.getSimpleName(), model.getActivityName());
            }
        }
        CompleteActivity.start(app, "Junk clean", false);
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Already optimized a moment ago. Nothing to do right now.", text(complete, R.id.tv_complete_text));
        assertFalse(posted.contains(1050));
        shadowOf(app).grantPermissions("");
        complete.findViewById(R.id.ll_complete_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WXScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
