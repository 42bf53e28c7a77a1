package com.cysavik.yangguang.utils.measurespeed;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.measurespeed.inter.IInternetSpeedListener;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public class InternetSpeedScanner {

    private IInternetSpeedListener mSpeedListener;
    private static final String TAG = InternetSpeedScanner.class.getName();

    private Activity mActivity;
    private InternetSpeedModel mInternetSpeedModel;
    private PingTask mPingTask;
    private SpeedDownloadTestTask mSpeedDownloadTestTask;
    private SpeedUploadTestTask mSpeedUploadTestTask;
    private volatile SpeedTestSocket mSpeedTestSocket;

    private int mCurrentTestCount = 0;

    public InternetSpeedScanner(Activity activity) {


        mActivity = activity;
        mInternetSpeedModel = new InternetSpeedModel();
        mPingTask = new PingTask();
        mSpeedDownloadTestTask = new SpeedDownloadTestTask();
        mSpeedUploadTestTask = new SpeedUploadTestTask();
    }

    public void setSpeedListener(IInternetSpeedListener speedListener) {
        this.mSpeedListener = speedListener;
    }

    public void start() {
        startPingTest();
    }

    public void stop() {
        if (mPingTask != null) {
            if (mPingTask.getStatus() == AsyncTask.Status.RUNNING) {
                mPingTask.cancel(true);
            }
        }
        if (mSpeedDownloadTestTask != null) {
            if (mSpeedDownloadTestTask.getStatus() == AsyncTask.Status.RUNNING) {
                mSpeedDownloadTestTask.cancel(true);
            }
        }
        if (mSpeedUploadTestTask != null) {
            if (mSpeedUploadTestTask.getStatus() == AsyncTask.Status.RUNNING) {
                mSpeedUploadTestTask.cancel(true);
            }
        }
        if (mSpeedTestSocket != null) {
            mSpeedTestSocket.clearListeners();
            mSpeedTestSocket.forceStopTask();
        }
    }

    private void startPingTest() {
        mPingTask.execute();
    }

    private void startDownload() {
        mSpeedDownloadTestTask.execute();
    }
    private void startTestUpload() {
        mSpeedUploadTestTask.execute();
    }
    private class PingTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            PingNetEntity entity = new PingNetEntity(StringFog.decrypt(""), 5, 5, new StringBuffer());
            PingNet.ping(entity);

            Log.e(StringFog.decrypt(""), entity.getIp());
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + entity.getPingTime());
            Log.e(StringFog.decrypt(""), "" + entity.isResult());

            if(entity.isResult()){
                mInternetSpeedModel.setPingProgress(entity.getPingTime());
                mActivity.runOnUiThread(()->{
                    mSpeedListener.onPingDelay(mCurrentTestCount,mInternetSpeedModel);
                    mSpeedListener.onSpeedTestSuccess(SpeedTestType.PING.getId(), mInternetSpeedModel);
                });
            }

            if (!isCancelled()) {
                startDownload();
            }
            return null;
        }
    }


    private class SpeedDownloadTestTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            SpeedTestSocket speedTestSocket = new SpeedTestSocket();
            mSpeedTestSocket = speedTestSocket;

            // add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    // called when download/upload is finished
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateOctet());
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateBit());
                    mActivity.runOnUiThread(()->{
                        mSpeedListener.onSpeedTestSuccess(SpeedTestType.DOWNLOAD.getId(),mInternetSpeedModel);
                    });

                    startTestUpload();
                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    // called to notify download/upload progress
                    Log.v(TAG, StringFog.decrypt("") + percent + StringFog.decrypt(""));
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateOctet());
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateBit());

                    mInternetSpeedModel.setDownloadSpeed(report.getTransferRateBit());
                    mInternetSpeedModel.setDownloadProgress(percent);

                    mActivity.runOnUiThread(()->{
                        mSpeedListener.onDownloadProgress(mCurrentTestCount,mInternetSpeedModel);
                    });
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    // called when a download/upload error occur
                    String message = StringFog.decrypt("")+speedTestError+StringFog.decrypt("");

                    mActivity.runOnUiThread(()->{
                        mSpeedListener.onSpeedTestFail(SpeedTestType.DOWNLOAD.getId(),message);
                    });
                }
            });

            speedTestSocket.startDownload(StringFog.decrypt(""));
            return null;
        }


    }
    private class SpeedUploadTestTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {

            SpeedTestSocket speedTestSocket = new SpeedTestSocket();
            mSpeedTestSocket = speedTestSocket;

            // add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    // called when download/upload is finished
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateOctet());
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateBit());
                    mActivity.runOnUiThread(()->{
                        mSpeedListener.onSpeedTestSuccess(SpeedTestType.UPLOAD.getId(), mInternetSpeedModel);
                    });
                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    // called to notify download/upload progress
                    Log.v(TAG, StringFog.decrypt("") + percent + StringFog.decrypt(""));
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateOctet());
                    Log.v(TAG, StringFog.decrypt("") + report.getTransferRateBit());

                    mInternetSpeedModel.setUploadProgress(percent);
                    mInternetSpeedModel.setUploadSpeed(report.getTransferRateBit());

                    mActivity.runOnUiThread(()->{
                        mSpeedListener.onUploadProgress(mCurrentTestCount,mInternetSpeedModel);
                    });
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    String message = StringFog.decrypt("")+speedTestError+errorMessage;
                    // called when a download/upload error occur
                    mActivity.runOnUiThread(()->{
                        mSpeedListener.onSpeedTestFail(SpeedTestType.UPLOAD.getId(),message);
                    });
                }
            });
            speedTestSocket.startFixedUpload(StringFog.decrypt(""), 1000000, 10000);
            return null;
        }

    }
}
