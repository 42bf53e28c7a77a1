package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.custom.permission.StormPermission;
import com.custom.permission.option.PermissionRationaleOption;
import com.mediation.tiktok.ads.FAdsSplash;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.factory.DialogFactory;
import com.cysavik.yangguang.manager.PictureManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public class PictureScanningActivity extends BaseActivity {

    private static final String TAG = PictureCleanActivity.class.getSimpleName();
    @BindView(R.id.image_scanning_animation_view)
    LottieAnimationView imageScanningAnimationView;
    @BindView(R.id.text_scanned_size)
    TextView textScannedSize;
    private Disposable disposable;
    boolean isScanning = false;
    boolean needUpdateScannedSize = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_picture;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.image_clean_title));
        initView();
        executeScan();
        RxJavaPlugins.setErrorHandler(throwable -> {
            Log.d(TAG, StringFog.decrypt("") + throwable.getMessage());
        });
    }

    private void executeScan() {
        isScanning = true;
        disposable = PictureManager.getInstance().executeScan().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onNext,
                this::onError,
                this::onComplete);
    }

    @Override
    protected void onToolbarClick() {
        if (isScanning){
            showPersuadeDialog();
        }else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (isScanning){
            showPersuadeDialog();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        PictureManager.getInstance().release();

        if (imageScanningAnimationView != null) {
            imageScanningAnimationView.cancelAnimation();
            imageScanningAnimationView.clearAnimation();
        }

        dismissPersuadeDialog();
        super.onDestroy();
    }

    @Override
    protected void showPersuadeDialog() {
        persuadeDialog = DialogFactory.createPersuadeDialog(this, R.string.persuade_dialog_title,
                R.string.persuade_dialog_text, R.string.persuade_dialog_positive, R.string.persuade_dialog_negative,
                (option) -> {
                    switch (option){
                        case NEGATIVE:
                            needUpdateScannedSize = false;
                            finish();
                            break;
                        default:
                            break;
                    }
                });
        persuadeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());

    }

    private void initView() {
        SpannableString scannedSizeText = new SpannableString(StringFog.decrypt(""));
        scannedSizeText.setSpan(new AbsoluteSizeSpan(72), 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textScannedSize.setText(scannedSizeText);

        imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
    }

    public static void start(Context context) {
        if (context instanceof FragmentActivity) {
            StormPermission.with((FragmentActivity) context)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .withPersuadeDialog(false)
                    .withPersuadePage(false)
                    .permission(StringFog.decrypt(""))
                    .onGranted((permissions) -> {
                        FAdsSplash.TURN_OFF = false;
                        context.startActivity(new Intent(context, PictureScanningActivity.class));
                    })
                    .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                    .request();
        }
    }

    private void onNext(SpannableStringBuilder ssb) {
        if (!disposable.isDisposed() && needUpdateScannedSize) {
            textScannedSize.setText(ssb);
        }
    }

    private void onError(Throwable throwable) {
        Log.d(TAG, StringFog.decrypt("") + throwable.getMessage());
        isScanning = false;
        imageScanningAnimationView.cancelAnimation();
    }

    private void onComplete() {
        finish();
        PictureCleanActivity.start(this);
    }

}
