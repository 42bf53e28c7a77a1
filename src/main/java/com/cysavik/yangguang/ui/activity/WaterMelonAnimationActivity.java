package com.cysavik.yangguang.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.utils.file.FileWaterMelon;

public class WaterMelonAnimationActivity extends BaseActivity {

    @BindView(R.id.animation_view)
    LottieAnimationView cleanAnimation;
    @BindView(R.id.total_size)
    TextView totalSize;

    CountDownTimer mCountDownTimer;
    private long remainingSize = 0;
    private long stepSize = 0;
    private boolean isFinish = false;

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.water_melon_title));

        remainingSize = getIntent().getLongExtra(StringFog.decrypt(""), 0);
        String formattedSize = FileUtil.formatFileSize(remainingSize);
        totalSize.setText(formattedSize.replace(StringFog.decrypt(""), " "));

        String unit = formattedSize.split(StringFog.decrypt(""))[1];
        if (unit.equals(StringFog.decrypt(""))) {
            stepSize = 1;
        } else if (unit.equals(StringFog.decrypt(""))) {
            stepSize = 1000;
        } else if (unit.equals(StringFog.decrypt(""))) {
            stepSize = 1000000;
        } else if (unit.equals(StringFog.decrypt(""))) {
            stepSize = 1000000000;
        }

        clear();

        isFinish = false;
        mCountDownTimer = new CountDownTimer(3000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSize = remainingSize - stepSize;
                if (remainingSize < 0) {
                    remainingSize = 0;
                }
                totalSize.setText(FileUtil.formatFileSize(remainingSize).replace(StringFog.decrypt(""), " "));
            }

            @Override
            public void onFinish() {
                isFinish = true;
                cleanAnimation.clearAnimation();
                totalSize.setText(FileUtil.formatFileSize(0).replace(StringFog.decrypt(""), " "));
                intentToFinish();
            }
        };
        mCountDownTimer.start();

    }

    /**
     * 清除扫描垃圾
     */
    private void clear() {
        FileWaterMelon.clearFolder(FileWaterMelon.EVENT_RUBBISH, new FileWaterMelon.CallBack() {
            @Override
            public void result(long... objects) {

            }
        });

        FileWaterMelon.clearFolder(FileWaterMelon.EVENT_VIDEO_CACHE, new FileWaterMelon.CallBack() {
            @Override
            public void result(long... objects) {

            }
        });

        FileWaterMelon.clearFolder(FileWaterMelon.EVENT_VIDEO_FILE, new FileWaterMelon.CallBack() {
            @Override
            public void result(long... objects) {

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
        FileWaterMelon.stop();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watermelon_animation;
    }

    private void intentToFinish() {
        FinishAnimationActivity.start(this, StringFog.decrypt(""));
        finish();
    }
}
