package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

import java.util.Random;

public class SpeedUpActivity extends BaseActivity {

    // WiFi加速主界面，游戏加速主界面，模块类型
    public static final String MODULE_TYPE = StringFog.decrypt("");

    private final Handler handler = new Handler();

    @BindView(R.id.wifi_speed_result_animation_view)
    LottieAnimationView wifiSpeedResultAnimationView;
    @BindView(R.id.tv_wifi_speed_up_state)
    TextView tvWifiSpeedUpState;
    @BindView(R.id.iv_clean_memory)
    ImageView ivCleanMemory;
    @BindView(R.id.iv_wifi_signal_enhancement)
    ImageView ivWifiSignalEnhancement;
    @BindView(R.id.iv_acceleration_channel)
    ImageView ivAccelerationChannel;
    @BindView(R.id.tv_clean_memory)
    TextView tvCleanMemory;
    @BindView(R.id.ll_clean_memory)
    LinearLayout llCleanMemory;
    @BindView(R.id.tv_wifi_signal_enhancement)
    TextView tvWifiSignalEnhancement;
    @BindView(R.id.ll_wifi_signal_enhancement)
    LinearLayout llWifiSignalEnhancement;
    @BindView(R.id.tv_acceleration_channel)
    TextView tvAccelerationChannel;
    @BindView(R.id.ll_acceleration_channel)
    LinearLayout llAccelerationChannel;
    @BindView(R.id.iv_double_channel_booster)
    ImageView ivDoubleChannelBooster;
    @BindView(R.id.tv_double_channel_booster)
    TextView tvDoubleChannelBooster;
    @BindView(R.id.ll_double_channel_booster)
    LinearLayout llDoubleChannelBooster;

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        String moduleType = getIntent().getStringExtra(MODULE_TYPE);
        if (StringFog.decrypt("").equals(moduleType)) {
            setToolbarTitle(getString(R.string.wifi_speed));
            wifiSpeedResultAnimationView.setAnimation(StringFog.decrypt(""));
            llDoubleChannelBooster.setVisibility(View.GONE);
        } else {
            setToolbarTitle(getString(R.string.game_speed_up));
            wifiSpeedResultAnimationView.setAnimation(StringFog.decrypt(""));
            llDoubleChannelBooster.setVisibility(View.VISIBLE);
            tvCleanMemory.setText(StringFog.decrypt(""));
            tvWifiSignalEnhancement.setText(StringFog.decrypt(""));
            tvAccelerationChannel.setText(StringFog.decrypt(""));
            tvDoubleChannelBooster.setText(StringFog.decrypt(""));
        }
        Animation rotateAnimation = new RotateAnimation(0f, 1080f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivCleanMemory.setAnimation(rotateAnimation);
        ivWifiSignalEnhancement.setAnimation(rotateAnimation);
        ivAccelerationChannel.setAnimation(rotateAnimation);
        ivDoubleChannelBooster.setAnimation(rotateAnimation);

        handler.postDelayed(() -> {
            if (StringFog.decrypt("").equals(moduleType)) {
                CompleteActivity.startWithFinish(this, StringFog.decrypt(""));
            } else {
                SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
                SharePreferenceUtil.remove(this, StringFog.decrypt(""));
                CompleteActivity.startWithFinish(this, StringFog.decrypt(""));
            }
        }, generateAnimationMills());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_speed_up;
    }

    private int generateAnimationMills() {
        return new Random().nextInt(4500) % (4500 - 2500 + 1) + 2500;
    }

    /**
     * start this activity
     *
     * @param context {@link Context}
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpeedUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onToolbarClick() {
        showPersuadeDialog();
    }

    @Override
    public void onBackPressed() {
        showPersuadeDialog();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dismissPersuadeDialog();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
