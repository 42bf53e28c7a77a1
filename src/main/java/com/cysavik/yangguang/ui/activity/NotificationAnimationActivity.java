package com.cysavik.yangguang.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.db.NotificationHelper;
import com.cysavik.yangguang.model.NotificationUIModel;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

import java.util.List;
import java.util.Random;

public class NotificationAnimationActivity extends BaseActivity {


    @BindView(R.id.lav_animation)
    LottieAnimationView cleanAnimation;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_animation;
    }
    NotificationHelper notificationHelper;
    CountDownTimer mCountDownTimer;
    private boolean isFinish = false;
    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.notification_clean_title));
        notificationHelper = new NotificationHelper(this);
        clear();
        isFinish = false;
        int random = new Random().nextInt(2);
        mCountDownTimer = new CountDownTimer((random + 4) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isFinish = true;
                cleanAnimation.clearAnimation();
                intentToFinish();

            }
        };
        mCountDownTimer.start();
    }

    private void clear() {
        try {
            List<NotificationUIModel> notifications = notificationHelper.query();

            if (notifications != null && notifications.size() > 0) {
                for (NotificationUIModel model : notifications) {
                    notificationHelper.delete(model.getPkg());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    protected void onToolbarClick() {
        //返回按钮
        if(!isFinish){
            showPersuadeDialog();
        }else{
            super.onToolbarClick();
        }

    }

    @Override
    public void onBackPressed() {
        if(!isFinish){
            showPersuadeDialog();
        }else{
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
    private void intentToFinish(){
        SharePreferenceUtil.put(NotificationAnimationActivity.this,StringFog.decrypt(""), System.currentTimeMillis());
        CompleteActivity.start(NotificationAnimationActivity.this, StringFog.decrypt(""));
        NotificationAnimationActivity.this.finish();

    }
}
