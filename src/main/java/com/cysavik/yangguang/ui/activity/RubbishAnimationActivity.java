package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class RubbishAnimationActivity extends BaseActivity {

    @BindView(R.id.lav_animation)
    LottieAnimationView cleanAnimation;

    CountDownTimer mCountDownTimer;

    private boolean isFinish = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rubbish_animation;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RubbishAnimationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.cache_title));
        clear();
        isFinish = false;
        Random random = new Random();
        int value = random.nextInt(2) + 4;
        mCountDownTimer = new CountDownTimer(value * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isFinish = true;
                cleanAnimation.clearAnimation();
                intentToFinish();
            }
        }.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onToolbarClick() {
        if (!isFinish) {
            showPersuadeDialog();
        } else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (!isFinish) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        dismissPersuadeDialog();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void intentToFinish() {
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis()); //记录停止的时间
        FinishAnimationActivity.start(this, StringFog.decrypt(""));
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(ToolUIModel.ClickType.CLEAN, 0)));
        finish();
    }

    private void clear() {
    }

}
