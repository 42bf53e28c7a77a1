package com.cysavik.yangguang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.common.utils.applist.AppUtils;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.sp.helper.AppCacheHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class VirusScanningActivity extends BaseActivity {
    @BindView(R.id.virus_animation_view)
    LottieAnimationView virusAnimationView;
    @BindView(R.id.virus_progress)
    ProgressBar virusProgress;
    @BindView(R.id.virus_text)
    TextView virusText;
    private Disposable disposable;
    private Timer timer;
    VirusKillingRunnable virusKillingRunnable;

    public static void start(Context context) {
        if (Utils.checkVirus(context)) {
            CompleteActivity.start(context, StringFog.decrypt(""));
        } else {
            Intent intent = new Intent(context, VirusScanningActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_scanning;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.virus_title));
        getAppList(this);
        timer = new Timer();

        virusKillingRunnable = new VirusKillingRunnable(this);
        VirusTimerTask task = new VirusTimerTask(this);

        Random random = new Random();
        int n = random.nextInt(2) + 5;
        timer.schedule(task, 0, n * 10);
    }

    @Override
    protected void onToolbarClick() {
        if (virusProgress.getProgress() < 100) {
            showPersuadeDialog();
        } else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (virusProgress.getProgress() < 100) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        dismissPersuadeDialog();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void getAppList(Context context) {
        Observable.just(AppUtils.getThirdPkgAppList(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(final List<String> list) {
                        disposable.isDisposed();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private class VirusTimerTask extends TimerTask {

        private final WeakReference<Activity> weakReference;

        public VirusTimerTask(Activity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        private Activity requireContext() {
            return weakReference.get();
        }

        @Override
        public void run() {
            Activity activity = requireContext();
            activity.runOnUiThread(virusKillingRunnable);
        }

    }

    private class VirusKillingRunnable implements Runnable {
        private final WeakReference<VirusScanningActivity> weakReference;

        public VirusKillingRunnable(VirusScanningActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        private VirusScanningActivity requireContext() {
            return weakReference.get();
        }

        @Override
        public void run() {
            // ticks that were queued before the timer was cancelled find the screen already left
            if (isFinishing() || isDestroyed()) return;
            if (virusProgress.getProgress() >= 100) {
                onScanVirusFinish();
            } else {
                virusText.setText(MessageFormat.format(StringFog.decrypt(""), (virusProgress.getProgress() + 1)));
                virusProgress.setProgress(virusProgress.getProgress() + 1);
            }
        }

        private void onScanVirusFinish() {
            timer.cancel();
            virusAnimationView.cancelAnimation();
            virusAnimationView.clearAnimation();

            final VirusScanningActivity activity = requireContext();
            if (AppCacheHelper.needVirusKilling(activity.getApplicationContext())) {
                activity.startActivityWithFinished(VirusKillingActivity.class);
            } else {
                CompleteActivity.startWithFinish(VirusScanningActivity.this, StringFog.decrypt(""));
            }
        }
    }

}
