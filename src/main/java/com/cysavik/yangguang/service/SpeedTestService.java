package com.cysavik.yangguang.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.util.Pair;

import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.measurespeed.InternetSpeedModel;
import com.cysavik.yangguang.utils.measurespeed.InternetSpeedScanner;
import com.cysavik.yangguang.utils.measurespeed.SpeedTestType;
import com.cysavik.yangguang.utils.measurespeed.inter.IInternetSpeedListener;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SpeedTestService extends Service {

    private static WeakReference<Activity> sActivity;

    private InternetSpeedScanner mScanner;

    private final IInternetSpeedListener mSpeedListener = new IInternetSpeedListener() {
        @Override
        public void onPingDelay(int testCount, InternetSpeedModel model) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.PING_TESTING, new Pair<>(testCount, SpeedTestType.PING)));
        }

        @Override
        public void onDownloadProgress(int testCount, InternetSpeedModel model) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.SPEED_DOWNLOAD_TESTING, new Pair<>(String.valueOf(testCount), model)));
        }

        @Override
        public void onUploadProgress(int testCount, InternetSpeedModel model) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.SPEED_UPLOAD_TESTING, new Pair<>(String.valueOf(testCount), model)));
        }

        @Override
        public void onSpeedTestSuccess(int typeId, InternetSpeedModel model) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.SPEED_TEST_SUCCESS, new Pair<>(typeId, model)));
            if (typeId == SpeedTestType.UPLOAD.getId()) {
                stopSelf();
            }
        }

        @Override
        public void onSpeedTestFail(int typeId, String message) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.SPEED_TEST_FAILED, new Pair<>(typeId, message)));
            stopSelf();
        }
    };

    public static void start(Context context) {
        sActivity = new WeakReference<>((Activity) context);
        context.startService(new Intent(context, SpeedTestService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Activity activity = sActivity.get();
        if (activity == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (mScanner != null) {
            mScanner.stop();
        }
        mScanner = new InternetSpeedScanner(activity);
        mScanner.setSpeedListener(mSpeedListener);
        mScanner.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mScanner != null) {
            mScanner.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
