package com.cysavik.yangguang.ui.fragment.cleanup;

import com.mediation.tiktok.ads.FAdsInterstitialFull;
import com.mediation.tiktok.ads.FAdsInterstitialFullListener;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.manager.WXManager;
import com.cysavik.yangguang.utils.sp.helper.AppCacheHelper;

public class WXCleanFragment extends IMCleanFragment {

    public WXCleanFragment(String cleanType, int position) {
        super(cleanType, position);
    }

    @Override
    protected String getVoicePageTitle() {
        return getString(R.string.cleaner_wx_voice_page_title);
    }

    @Override
    protected void onDeleteSelected() {
        if (AppCacheHelper.needShowWechatAds(requireContext())) {
            FAdsInterstitialFull.show(requireActivity(), StringFog.decrypt(""), new FAdsInterstitialFullListener() {
                @Override
                public void onInterstitialAdClosed() {
                    showLoading();
                    deleteSelectedFiles();
                }

                @Override
                public void onInterstitialAdShowFailed(String s) {
                    showLoading();
                    deleteSelectedFiles();
                }
            });
            AppCacheHelper.updateWXCleanInterstitialTime(requireContext());
        } else {
            showLoading();
            deleteSelectedFiles();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FAdsInterstitialFull.onDestroy();
    }

    @Override
    protected void onSaveTrack() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                StringFog.decrypt(""));
    }

    @Override
    protected void onDeleteTrack() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                StringFog.decrypt(""));
    }

    @Override
    protected void onSaveToSelected(String targetPath) {
        if (AppCacheHelper.needShowWechatAds(requireContext())) {
            FAdsInterstitialFull.show(requireActivity(), StringFog.decrypt(""), new FAdsInterstitialFullListener() {
                @Override
                public void onInterstitialAdClosed() {
                    showLoading();
                    copySelectedFiles(targetPath);
                }

                @Override
                public void onInterstitialAdShowFailed(String s) {
                    showLoading();
                    copySelectedFiles(targetPath);
                }
            });
            AppCacheHelper.updateWXCleanInterstitialTime(requireContext());
        } else {
            showLoading();
            copySelectedFiles(targetPath);
        }
    }

    @Override
    protected void setupManager() {
        imManager = WXManager.getInstance();
    }
}
