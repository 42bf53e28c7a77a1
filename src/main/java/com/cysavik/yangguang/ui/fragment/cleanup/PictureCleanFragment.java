package com.cysavik.yangguang.ui.fragment.cleanup;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mediation.tiktok.ads.FAdsInterstitial;
import com.mediation.tiktok.ads.FAdsInterstitialFull;
import com.mediation.tiktok.ads.FAdsInterstitialFullListener;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.CleanupAdapter;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.manager.PictureManager;
import com.cysavik.yangguang.model.CleanUpUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileExecutor;
import com.cysavik.yangguang.utils.sp.helper.AppCacheHelper;
import com.cysavik.yangguang.views.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class PictureCleanFragment extends BaseCleanFragment {

    public PictureCleanFragment(String cleanType, int position) {
        super(cleanType, position);
    }

    @Override
    protected void onDeleteSelected() {
        if (AppCacheHelper.needShowPictureAds(requireContext())) {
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
            AppCacheHelper.updatePictureCleanInterstitialTime(requireContext());
        } else {
            showLoading();
            deleteSelectedFiles();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FAdsInterstitial.onDestroy();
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
        if (AppCacheHelper.needShowPictureAds(requireContext())) {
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
            }, StringFog.decrypt(""));
            AppCacheHelper.updatePictureCleanInterstitialTime(requireContext());
        } else {
            showLoading();
            copySelectedFiles(targetPath);
        }

    }

    public static PictureCleanFragment newInstance(String cleanType, int position) {
        return new PictureCleanFragment(cleanType, position);
    }

    @Override
    public void initList() {
        if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
            saveTo.setVisibility(View.GONE);
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
            saveTo.setVisibility(View.GONE);
        } else {
            throw new IllegalArgumentException(StringFog.decrypt("") + cleanType);
        }

        LinkedList<File> thumbnailPics = PictureManager.getInstance().getThumbnailPics();
        LinkedList<File> dataPics = PictureManager.getInstance().getDataPics();
        LinkedList<File> dcimScreens = PictureManager.getInstance().getDcimScreens();
        LinkedList<File> picturesScreens = PictureManager.getInstance().getPicturesScreens();

        files.clear();

        sortData(thumbnailPics, dataPics, dcimScreens, picturesScreens);

        fileList.setItemAnimator(null);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 4); // 使用4列布局，每列显示1/4宽度
        fileList.setLayoutManager(manager);
        fileList.addItemDecoration(new GridSpacingItemDecoration(4,
                requireContext().getResources().getDimensionPixelSize(R.dimen.picture_clean_comment_spacing), false)); // 添加间距装饰器

        cleanupAdapter = new CleanupAdapter(cleanUpUiModels, StringFog.decrypt(""));
        fileList.setAdapter(cleanupAdapter);
    }

    private void sortData(LinkedList<File> thumbnailPics, LinkedList<File> dataPics, LinkedList<File> dcimScreens, LinkedList<File> picturesScreens) {
        FileExecutor.execute(() -> {
            if (position == 0) {
                files.addAll(thumbnailPics);
                files.addAll(dataPics);
            } else if (position == 1) {
                files.addAll(dcimScreens);
                files.addAll(picturesScreens);
            }

            cleanUpUiModels.clear();
            for (File file : files) {
                cleanUpUiModels.add(new CleanUpUiModel(file.getName(), file.getAbsolutePath(), file.length(), file.lastModified(), false));
            }

            if (cleanUpUiModels.isEmpty()) {
                fileList.post(() -> {
                    fileList.setVisibility(View.GONE);
                    bottomActionContainer.setVisibility(View.GONE);
                    noContentContainer.setVisibility(View.VISIBLE);
                    hideLoading();
                });
            } else {
                fileList.post(() -> {
                    fileList.setVisibility(View.VISIBLE);
                    bottomActionContainer.setVisibility(View.VISIBLE);
                    noContentContainer.setVisibility(View.GONE);
                    if (cleanupAdapter != null) {
                        cleanupAdapter.notifyDataSetChanged(cleanUpUiModels);
                        hideLoading();
                    }
                });
            }
        });
    }


    @Override
    protected void postDeletedEvent(Pair<Integer, Long> pair) {
        Long second = pair.second;
        if (cleanUpUiModels.isEmpty()) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_UPDATE_ITEM_WHEN_ALL_DELETED, new Pair<>(position, second)));
        } else {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_UPDATE_ITEM_WHEN_DELETED, new Pair<>(position, second)));
        }
    }
}
