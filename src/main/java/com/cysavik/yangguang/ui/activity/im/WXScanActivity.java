package com.cysavik.yangguang.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.custom.permission.StormPermission;
import com.custom.permission.option.PermissionRationaleOption;
import com.mediation.tiktok.ads.FAdsInterstitialFull;
import com.mediation.tiktok.ads.FAdsInterstitialFullListener;
import com.mediation.tiktok.ads.FAdsSplash;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.manager.WXManager;

public class WXScanActivity extends IMScanActivity {

    @Override
    protected void attachActivity() {
        setToolbarTitle(getString(R.string.wechat_title));

        scanningText.setText(R.string.scanning_wechat_text);
        topLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_bg_wx_scan));

        FAdsInterstitialFull.load(this, StringFog.decrypt(""));
        FAdsInterstitialFull.load(this, StringFog.decrypt(""));

        super.attachActivity();
    }

    @Override
    protected void setupImManager() {
        imManager = WXManager.getInstance();
    }

    @Override
    protected void onDestroy() {
        if (imManager != null) {
            imManager.remove();
        }
        super.onDestroy();
    }

    @Override
    protected void invokeClean(String cleanType) {
        WXCleanActivity.start(this, cleanType);
    }

    public static void start(Context context) {
        if (context instanceof FragmentActivity) {
            StormPermission.with(((FragmentActivity) context))
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission(StringFog.decrypt(""))
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(permissions -> {
                        FAdsSplash.TURN_OFF = false;
                        context.startActivity(new Intent(context, WXScanActivity.class));
                    })
                    .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                    .request();
        }
    }

    @Override
    protected void trackGoToClean() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
    }

    @Override
    protected void trackDeleteNow() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        showInterstitialVideo();
    }

    private void showInterstitialVideo() {
        FAdsInterstitialFull.show(this, StringFog.decrypt(""), new FAdsInterstitialFullListener() {
            @Override
            public void onInterstitialAdClosed() {
                showInterstitialImage();
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                showInterstitialImage();
            }
        });
    }

    private void showInterstitialImage() {
        FAdsInterstitialFull.show(this, StringFog.decrypt(""), new FAdsInterstitialFullListener() {
            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                Log.e("WXScanActivity", "interstitial: " + s);
            }
        });
    }
}
