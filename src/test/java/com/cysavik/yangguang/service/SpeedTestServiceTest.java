package com.cysavik.yangguang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.WifiSpeedScannerActivity;
import com.cysavik.yangguang.ui.activity.WifiSpeedStateResultActivity;
import com.cysavik.yangguang.utils.measurespeed.InternetSpeedModel;
import com.cysavik.yangguang.utils.measurespeed.SpeedTestType;
import com.cysavik.yangguang.utils.measurespeed.inter.IInternetSpeedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestServiceTest {

    // no outside network in tests: the scanner's listener is driven as InternetSpeedScanner drives it
    private static IInternetSpeedListener listenerOf(SpeedTestService service) throws Exception {
        Field field = SpeedTestService.class.getDeclaredField("mSpeedListener");
        field.setAccessible(true);
        return (IInternetSpeedListener) field.get(service);
    }

    @Test
    public void progressAndResultsReachTheSpeedScreen() throws Exception {
        WifiSpeedScannerActivity activity = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(SpeedTestService.class.getName(), started.getComponent().getClassName());
        SpeedTestService service = Robolectric.buildService(SpeedTestService.class).create().get();
        IInternetSpeedListener listener = listenerOf(service);
        TextView percent = activity.findViewById(R.id.wifi_scan_text);
        ProgressBar progress = activity.findViewById(R.id.wifi_scan_progress);
        InternetSpeedModel model = new InternetSpeedModel();

        listener.onPingDelay(2, model);                                         // 8001
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, progress.getProgress());
        model.setDownloadProgress(42f);
        listener.onDownloadProgress(1, model);                                  // 8002
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", percent.getText().toString());
        assertEquals(42, progress.getProgress());
        model.setUploadProgress(70f);
        listener.onUploadProgress(1, model);                                    // 8005
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(70, progress.getProgress());

        model.setPingProgress(12f);
        model.setDownloadSpeed(new BigDecimal(5));
        model.setUploadSpeed(new BigDecimal(2));
        listener.onSpeedTestSuccess(SpeedTestType.PING.getId(), model);        // 8003
        listener.onSpeedTestSuccess(SpeedTestType.DOWNLOAD.getId(), model);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertFalse(activity.isFinishing());
        listener.onSpeedTestSuccess(SpeedTestType.UPLOAD.getId(), model);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(WifiSpeedStateResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsTheTest() {
        ActivityController<WifiSpeedScannerActivity> controller = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup();
        controller.pause().stop().destroy();
        assertEquals(SpeedTestService.class.getName(),
                shadowOf(controller.get()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void failureStopsAndAsksToRetry() throws Exception {
        WifiSpeedScannerActivity activity = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        ServiceController<SpeedTestService> controller = Robolectric.buildService(SpeedTestService.class).create();
        listenerOf(controller.get()).onSpeedTestFail(SpeedTestType.DOWNLOAD.getId(), "timeout");   // 8004
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertFalse(activity.isFinishing());
    }
}
