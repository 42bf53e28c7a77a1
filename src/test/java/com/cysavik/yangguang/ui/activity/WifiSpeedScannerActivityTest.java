package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.service.SpeedTestService;
import com.cysavik.yangguang.ui.activity.permission.ConductActivity;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.measurespeed.InternetSpeedModel;
import com.cysavik.yangguang.utils.measurespeed.SpeedTestType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WifiSpeedScannerActivityTest {

    private static void post(int type, Pair<?, ?> message) {
        EventBus.getDefault().post(new EventBusMessage(type, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void progressMessagesDriveTheScreenToTheResult() {
        WifiSpeedScannerActivity a = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        // a network is up: no gate, the speed test service starts
        assertEquals(SpeedTestService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        ProgressBar progress = a.findViewById(R.id.wifi_scan_progress);

        post(8001, new Pair<>(2, SpeedTestType.PING));
        assertEquals("50", text(a, R.id.wifi_scan_text));
        assertEquals(50, progress.getProgress());
        InternetSpeedModel m = new InternetSpeedModel();
        m.setDownloadProgress(70f);
        post(8002, new Pair<>("1", m));
        assertEquals("70", text(a, R.id.wifi_scan_text));
        m.setUploadProgress(30f);
        post(8005, new Pair<>("1", m));
        assertEquals(30, progress.getProgress());

        m.setPingProgress(12f);
        m.setDownloadSpeed(new BigDecimal(800_000));
        m.setUploadSpeed(new BigDecimal(300_000));
        post(8003, new Pair<>(SpeedTestType.PING.getId(), m));
        post(8003, new Pair<>(SpeedTestType.DOWNLOAD.getId(), m));
        assertNull(shadowOf(a).getNextStartedActivity());
        post(8003, new Pair<>(SpeedTestType.UPLOAD.getId(), m));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(WifiSpeedStateResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noNetworkOpensTheGateAndItsOkStartsTheTest_failureOffersRetryOrLeave() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WifiSpeedScannerActivity a = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        ShadowActivity.IntentForResult gate = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ConductActivity.class.getName(), gate.intent.getComponent().getClassName());
        assertEquals(3001, gate.requestCode);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // the gate stays while there is no network, and closes with OK once there is one
        ActivityController<ConductActivity> conduct = Robolectric.buildActivity(ConductActivity.class, gate.intent).setup();
        assertFalse(conduct.get().isFinishing());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        conduct.pause().resume();
        assertTrue(conduct.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(conduct.get()).getResultCode());

        shadowOf(a).receiveResult(gate.intent, Activity.RESULT_OK, null);
        assertEquals(SpeedTestService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // a failed test shows a dialog; its negative button leaves the screen
        post(8004, new Pair<>(SpeedTestType.DOWNLOAD.getId(), "timeout"));
        DialogFragment dialog = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        ViewGroup root = (ViewGroup) dialog.requireView();
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    private static WifiSpeedStateResultActivity result(double value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WifiSpeedStateResultActivity.class);
        i.putExtra(WifiSpeedStateResultActivity.KEY_PING, value);
        return Robolectric.buildActivity(WifiSpeedStateResultActivity.class, i).setup().get();
    }

    @Test
    public void resultTextsAndColoursFollowTheThresholds() {
        // the ping, download and upload keys are the same hidden "" string: one value serves all three
        int red = RuntimeEnvironment.getApplication().getColor(R.color.red);
        int black = RuntimeEnvironment.getApplication().getColor(R.color.black);
        double[] values = {0, 20, 40, 90, 600 * 1024, 1.5 * 1024 * 1024, 3 * 1024 * 1024};
        String[] delay = {"internet_no_delay", "internet_no_noticeable_delay", "internet_little_delay",
                "internet_significant_delay", "internet_significant_delay", "internet_significant_delay",
                "internet_significant_delay"};
        String[] video = {"video_speed_zero", "wifi_state_video_sd", "wifi_state_video_sd", "wifi_state_video_sd",
                "wifi_state_video_hd", "wifi_state_video_ultra_clear", "wifi_state_video_blue_ray"};
        int[] videoColour = {red, red, red, red, black, black, black};
        for (int n = 0; n < values.length; n++) {
            WifiSpeedStateResultActivity a = result(values[n]);
            int router = Integer.parseInt(text(a, R.id.tv_router_delay));
            int community = Integer.parseInt(text(a, R.id.tv_community_delay));
            assertEquals((int) values[n], router);
            assertTrue(community >= 15 && community <= 20);
            int total = Integer.parseInt(text(a, R.id.tv_total_delay));
            assertEquals(router + community, total);
            assertEquals(a.getString(R.string.internet_total_game_delay) + total, text(a, R.id.wifi_speed_total_delay));
            String msg = "value " + values[n];
            TextView delayText = a.findViewById(R.id.wifi_speed_result_content);
            TextView videoText = a.findViewById(R.id.tv_video_speed_result_content);
            assertEquals(msg, a.getString(a.getResources().getIdentifier(delay[n], "string", a.getPackageName())),
                    delayText.getText().toString());
            if (n == 1 || n == 2) assertEquals(n == 1 ? black : red, delayText.getCurrentTextColor());
            assertEquals(msg, a.getString(a.getResources().getIdentifier(video[n], "string", a.getPackageName())),
                    videoText.getText().toString());
            assertEquals(msg, videoColour[n], videoText.getCurrentTextColor());
        }
    }
}
