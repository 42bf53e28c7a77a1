package com.cysavik.yangguang.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.custom.dynamic.uicomponents.DialogBuilder;
import com.custom.dynamic.uicomponents.option.ButtonOption;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.service.SpeedTestService;
import com.cysavik.yangguang.ui.activity.permission.ConductActivity;
import com.cysavik.yangguang.utils.IntentUtils;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.measurespeed.InternetSpeedModel;
import com.cysavik.yangguang.utils.measurespeed.SpeedTestType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiSpeedScannerActivity extends BaseActivity {
    private static final String TAG = WifiSpeedScannerActivity.class.getName();
    @BindView(R.id.wifi_scan_animation_view)
    LottieAnimationView wifiSpeedAnimationView;

    @BindView(R.id.tv_wifi_speed_state_checker)
    TextView tvWifiSpeedStateChecker;
    @BindView(R.id.wifi_scan_text)
    TextView wifiScanText;
    @BindView(R.id.wifi_scan_progress)
    ProgressBar wifiScanProgress;

    private double mInternetRouterDelayValue;
    private double mUploadSpeedValue;
    private double mDownloadSpeedValue;

    private boolean speedTestSucceed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_speed_scanner;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.wifi_speed));
        //注册EventBus
        EventBus.getDefault().register(this);
        //检查权限
        boolean hasRequestPermission = ConductActivity.start(this);
        //没有请求权限则进行测速
        if (!hasRequestPermission) {
            SpeedTestService.start(this);
            setupAnimation();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePingProgress(EventBusMessage message) {

        if (message.getType() == EventType.PING_TESTING) {
            Pair<Integer, SpeedTestType> pair = (Pair<Integer, SpeedTestType>) message.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            int testCount = pair.first;
            Log.v(TAG, StringFog.decrypt("") + testCount + StringFog.decrypt(""));
            int progress = testCount * 25;
            wifiScanText.setText(progress + StringFog.decrypt(""));
            wifiScanProgress.setProgress(progress);
            tvWifiSpeedStateChecker.setText(StringFog.decrypt(""));
        } else if (message.getType() == EventType.SPEED_DOWNLOAD_TESTING) {
            Pair<String, InternetSpeedModel> downloadPair = (Pair<String, InternetSpeedModel>) message.getMessage();
            if (downloadPair == null || downloadPair.first == null || downloadPair.second == null) {
                return;
            }
            InternetSpeedModel model = downloadPair.second;
            tvWifiSpeedStateChecker.setText(StringFog.decrypt(""));
            wifiScanText.setText(model.getDownloadProgress().intValue() + StringFog.decrypt(""));
            wifiScanProgress.setProgress(model.getDownloadProgress().intValue());
        } else if (message.getType() == EventType.SPEED_UPLOAD_TESTING) {
            Pair<String, InternetSpeedModel> uploadPair = (Pair<String, InternetSpeedModel>) message.getMessage();
            if (uploadPair == null || uploadPair.first == null || uploadPair.second == null) {
                return;
            }
            InternetSpeedModel model = uploadPair.second;
            tvWifiSpeedStateChecker.setText(StringFog.decrypt(""));
            wifiScanText.setText(model.getUploadProgress().intValue() + StringFog.decrypt(""));
            wifiScanProgress.setProgress(model.getUploadProgress().intValue());
        } else if (message.getType() == EventType.SPEED_TEST_SUCCESS) {
            Pair<Integer, InternetSpeedModel> pair = (Pair<Integer, InternetSpeedModel>) message.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            int typeId = pair.first;
            InternetSpeedModel model = pair.second;
            if (typeId == SpeedTestType.PING.getId()) {
                mInternetRouterDelayValue = model.getPingProgress().floatValue();
                Log.v(TAG, StringFog.decrypt("") + mInternetRouterDelayValue);
            } else if (typeId == SpeedTestType.DOWNLOAD.getId()) {
                mDownloadSpeedValue = model.getDownloadSpeed().doubleValue();
                Log.v(TAG, StringFog.decrypt("") + mDownloadSpeedValue);
            } else if (typeId == SpeedTestType.UPLOAD.getId()) {
                mUploadSpeedValue = model.getUploadSpeed().doubleValue();
                Log.v(TAG, StringFog.decrypt("") + mUploadSpeedValue);
                openResultActivity();
            }
        } else if (message.getType() == EventType.SPEED_TEST_FAILED) {
            Pair<Integer, String> pair = (Pair<Integer, String>) message.getMessage();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            String error = pair.second;
            Log.e(TAG, error);
            speedTestSucceed = false;
            DialogBuilder.create(StringFog.decrypt(""))
                    .buttonOption(ButtonOption.BOTH)
                    .positiveButtonText(StringFog.decrypt(""))
                    .negativeButtonText(StringFog.decrypt(""))
                    .showCloseImage(false)
                    .outSideCancel(true)
                    .dismissAction(dismissOption -> {
                        if (dismissOption == DismissOption.POSITIVE)
                            SpeedTestService.start(WifiSpeedScannerActivity.this);
                        if (dismissOption == DismissOption.NEGATIVE)
                            finish();
                    })
                    .build()
                    .show(getSupportFragmentManager(), StringFog.decrypt(""));
        }
    }


    @Deprecated
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConductActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                SpeedTestService.start(this);
                setupAnimation();
            }
        }
    }

    /**
     * 测速完成后进行页面的跳转
     */
    private void openResultActivity() {
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        speedTestSucceed = true;
        //停止动画
        wifiSpeedAnimationView.cancelAnimation();
        Intent intent = new Intent(this, WifiSpeedStateResultActivity.class);
        IntentUtils.putExtra(intent, StringFog.decrypt(""), mInternetRouterDelayValue);
        IntentUtils.putExtra(intent, StringFog.decrypt(""), mDownloadSpeedValue);
        IntentUtils.putExtra(intent, StringFog.decrypt(""), mUploadSpeedValue);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onToolbarClick() {
        if (!speedTestSucceed) {
            showPersuadeDialog();
        } else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (!speedTestSucceed) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void setupAnimation() {
        wifiSpeedAnimationView.playAnimation();
        wifiSpeedAnimationView.setSpeed(1.8f);
        wifiSpeedAnimationView.loop(true);//无限循环
        wifiSpeedAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    public void onDestroy() {
        //注销EventBus
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, SpeedTestService.class));
        dismissPersuadeDialog();
        if (wifiSpeedAnimationView != null) {
            wifiSpeedAnimationView.clearAnimation();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedScannerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
