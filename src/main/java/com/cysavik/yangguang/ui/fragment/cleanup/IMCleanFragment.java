package com.cysavik.yangguang.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.CleanupAdapter;
import com.cysavik.yangguang.manager.BaseCleanManager;
import com.cysavik.yangguang.manager.ImManager;
import com.cysavik.yangguang.model.CleanUpUiModel;
import com.cysavik.yangguang.utils.file.FileExecutor;
import com.cysavik.yangguang.views.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*QQ/微信文件清理页: 按时间分页(一周内, 一月内, 三月内, 更早)*/
public abstract class IMCleanFragment extends BaseCleanFragment {

    protected ImManager imManager;

    public IMCleanFragment(String cleanType, int position) {
        super(cleanType, position);
    }

    protected abstract String getVoicePageTitle();

    protected abstract void setupManager();

    @Override
    BaseCleanManager cleanManager() {
        return imManager;
    }

    @Override
    public void initList() {
        setupManager();

        List<File> source;
        if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
            source = imManager.getImage();
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
            source = imManager.getVideo();
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
            source = imManager.getDownload();
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getVoicePageTitle());
            saveTo.setVisibility(View.GONE);
            source = imManager.getVoice();
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringFog.decrypt("")));
            source = imManager.getEmoji();
        } else {
            throw new IllegalArgumentException(StringFog.decrypt("") + cleanType);
        }

        fileList.setItemAnimator(null);
        fileList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        fileList.addItemDecoration(new GridSpacingItemDecoration(4,
                requireContext().getResources().getDimensionPixelSize(R.dimen.picture_clean_comment_spacing), false));
        cleanupAdapter = new CleanupAdapter(cleanUpUiModels, cleanType);
        fileList.setAdapter(cleanupAdapter);

        sortData(new ArrayList<>(source));
    }

    private void sortData(List<File> source) {
        FileExecutor.execute(() -> {
            long now = System.currentTimeMillis();
            List<File> pageFiles = new ArrayList<>();
            List<CleanUpUiModel> models = new ArrayList<>();
            for (File file : source) {
                if (ageTab(now - file.lastModified()) == position) {
                    pageFiles.add(file);
                    models.add(new CleanUpUiModel(file.getName(), file.getAbsolutePath(), file.length(), file.lastModified(), false));
                }
            }
            fileList.post(() -> {
                files.clear();
                files.addAll(pageFiles);
                cleanUpUiModels.clear();
                cleanUpUiModels.addAll(models);
                updateContentState();
                hideLoading();
            });
        });
    }

    private static int ageTab(long age) {
        if (age < TimeUnit.DAYS.toMillis(7)) {
            return 0;
        } else if (age < TimeUnit.DAYS.toMillis(30)) {
            return 1;
        } else if (age < TimeUnit.DAYS.toMillis(90)) {
            return 2;
        }
        return 3;
    }
}
