package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.mdid.ability.extrap.utils.IAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VirusTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static Intent scan(Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(VirusScanningActivity.class, intent).setup().get();
        ProgressBar progress = activity.findViewById(R.id.virus_progress);
        waitFor(activity::isFinishing);
        assertEquals(100, progress.getProgress());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView.Adapter<?> cards(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.virus_result_list)).getAdapter();
    }

    /** Scan to 100, three risk cards, fixing one removes it, "deal all" ends on the finish animation. */
    @Test
    public void scanAndFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VirusScanningActivity.start(app);
        Intent next = scan(shadowOf(app).getNextStartedActivity());
        assertEquals(VirusKillingActivity.class.getName(), next.getComponent().getClassName());

        VirusKillingActivity killing = Robolectric.buildActivity(VirusKillingActivity.class, next).setup().get();
        TextView risk = killing.findViewById(R.id.risk_text);
        assertEquals("3 risks found", risk.getText().toString());
        RecyclerView list = killing.findViewById(R.id.virus_result_list);
        assertEquals(4, cards(killing).getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.virus_result_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, cards(killing).getItemCount());

        // the accessibility service is asked for in its Settings screen; turned on there, the kill goes through
        shadowOf(app).grantPermissions("");
        killing.findViewById(R.id.deal_all_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent settings = shadowOf(killing).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, IAccessibilityService.class).flattenToString());
        shadowOf(killing).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(killing.isFinishing());
        // onVirusKilled: the finish animation alone, no lack-permission page before it
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(killing).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(killing).getNextStartedActivity());
    }

    /** Within a day of a fix the virus times show no privacy/network risk, and scan and start skip to the complete screen. */
    @Test
    public void virusTimesDecide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.put(app, "", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(20));
        VirusScanningActivity.start(app);
        assertEquals(CompleteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        VirusKillingActivity killing = Robolectric.buildActivity(VirusKillingActivity.class).setup().get();
        assertEquals("0 risks found", ((TextView) killing.findViewById(R.id.risk_text)).getText().toString());
        // the header and the security card alone
        assertEquals(2, cards(killing).getItemCount());

        Intent next = scan(new Intent(app, VirusScanningActivity.class));
        assertEquals(CompleteActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Ticks that queued up while the main thread was busy start the next screen once. */
    @Test
    public void queuedTicksFinishOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(VirusScanningActivity.class).setup().get();
        ((ProgressBar) activity.findViewById(R.id.virus_progress)).setProgress(100);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(VirusKillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
