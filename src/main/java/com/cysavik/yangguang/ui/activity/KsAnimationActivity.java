package com.cysavik.yangguang.ui.activity;

import android.os.CountDownTimer;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileKs;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 快手短视频缓存清动画
 */

public class KsAnimationActivity extends BaseActivity {


    @BindView(R.id.animation_view)
    LottieAnimationView cleanAnimation;

    CountDownTimer mCountDownTimer;

    private boolean isFinish = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ks_animation;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.ks_title));
        clear();
        isFinish = false;
        int seconds = new Random().nextInt(2) + 4;
        mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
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

    private void clear() {
        FileKs.clearFolder(FileKs.EVENT_RUBBISH, new FileKs.CallBack() {
            @Override
            public void result(long... lengths) {
            }
        });
        FileKs.clearFolder(FileKs.EVENT_VIDEO_CACHE, new FileKs.CallBack() {
            @Override
            public void result(long... lengths) {
            }
        });
        FileKs.clearFolder(FileKs.EVENT_VIDEO_FILE, new FileKs.CallBack() {
            @Override
            public void result(long... lengths) {
            }
        });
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
        FileKs.stop();
        if (cleanAnimation != null) cleanAnimation.clearAnimation();
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onDestroy();
    }

    private void intentToFinish() {
        FinishAnimationActivity.start(this, StringFog.decrypt(""));
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(ToolUIModel.ClickType.KS, 0)));
        finish();
    }
}
