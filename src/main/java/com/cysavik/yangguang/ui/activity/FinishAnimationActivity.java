package com.cysavik.yangguang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;

/**
 * The short animation after a clean, then the feature's {@link CompleteActivity}.
 */
public class FinishAnimationActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "type";

    private LottieAnimationView finishAnimation;
    private CountDownTimer mCountDownTimer;

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, FinishAnimationActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_animation;
    }

    @Override
    protected void attachActivity() {
        final String type = getIntent().getStringExtra(EXTRA_TYPE);
        showToolbarIcon();
        setToolbarTitle(type);
        finishAnimation = findViewById(R.id.lav_finish_animation);
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finishAnimation.cancelAnimation();
                CompleteActivity.start(FinishAnimationActivity.this, type);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (finishAnimation != null) {
            finishAnimation.cancelAnimation();
        }
        super.onDestroy();
    }
}
