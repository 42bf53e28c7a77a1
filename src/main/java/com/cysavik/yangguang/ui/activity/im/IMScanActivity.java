package com.cysavik.yangguang.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mediation.tiktok.ads.FAdsInterstitial;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.DeepCleanAdapter;
import com.cysavik.yangguang.base.FullBaseFrameActivity;
import com.cysavik.yangguang.manager.ImManager;
import com.cysavik.yangguang.model.DeepCleanUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMScanActivity extends FullBaseFrameActivity {
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.deep_clean_list)
    RecyclerView deepCleanList;
    @BindView(R.id.total_size)
    TextView totalSize;
    @BindView(R.id.total_unit)
    TextView totalUnit;
    @BindView(R.id.scanning_text)
    TextView scanningText;
    @BindView(R.id.cache_size_text)
    TextView assuredSize;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.clean_animation_view)
    LottieAnimationView cleanAnimationView;
    @BindView(R.id.clean_animation_text)
    TextView cleanAnimationText;
    @BindView(R.id.deep_clean_title)
    TextView deepCleanTitle;

    List<DeepCleanUiModel> deepCleanUiModels;
    private DeepCleanAdapter deepCleanAdapter;

    protected ImManager imManager;

    {
        deepCleanUiModels = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_scan;
    }

    @Override
    protected void attachActivity() {
        EventBus.getDefault().register(this);

        showToolbarIcon();
        init();
    }

    private void init() {
        setupImManager();
        scan();

        deepCleanList.setLayoutManager(new LinearLayoutManager(this));
        deepCleanAdapter = new DeepCleanAdapter(this, deepCleanUiModels);
        deepCleanList.setAdapter(deepCleanAdapter);
    }

    private void scan() {
        btnClear.setVisibility(View.GONE);
        cleanAnimationText.setVisibility(View.VISIBLE);
        cleanAnimationView.setVisibility(View.VISIBLE);
        cleanAnimationView.setRepeatCount(Integer.MAX_VALUE);
        //开始扫描
        imManager.scan();
    }

    private void updateUI(long total, File file, String title) {
        deepCleanList.post(() -> {
            updateTotalSize();
            deepCleanUiModels.add(new DeepCleanUiModel((file == null ? null : file.getAbsolutePath()),
                    title, total));
            deepCleanAdapter.notifyItemInserted(deepCleanUiModels.size() - 1);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScan(EventBusMessage message) {
        Pair pair;//缓存size和更新的ui对象
        switch (message.getType()) {
            case EventType.IM_CLEAN_ASSURED_DONE:
                hideLoading();
                btnClear.setVisibility(View.GONE);
                pair = message.getMessage();
                updateTotalSize(((Long) pair.second));
                assuredSize.setText(FileUtil.formatFileSize(((Long) pair.first)).replace(StringFog.decrypt(""), " "));
                break;
            case EventType.IM_IMAGE_DONE_ACTION:
                pair = message.getMessage();
                updateUI(((Long) pair.first), ((File) pair.second), StringFog.decrypt(""));
                break;
            case EventType.IM_VIDEO_DONE_ACTION:
                pair = message.getMessage();
                updateUI(((Long) pair.first), ((File) pair.second), StringFog.decrypt(""));
                break;
            case EventType.IM_DOWNLOAD_DONE_ACTION:
                pair = message.getMessage();
                updateUI(((Long) pair.first), ((File) pair.second), StringFog.decrypt(""));
                break;
            case EventType.IM_VOICE_DONE_ACTION:
                pair = message.getMessage();
                updateUI(((Long) pair.first), ((File) pair.second), StringFog.decrypt(""));
                break;
            case EventType.IM_EMOJI_DONE_ACTION:
                pair = message.getMessage();
                updateUI(((Long) pair.first), ((File) pair.second), StringFog.decrypt(""));
                break;
            case EventType.IM_SCANNED_FILE:
                pair = message.getMessage();
                updateTotalSize(((Long) pair.second));
                break;
            case EventType.IM_ASSURED_SCANNED_FILE:
                pair = message.getMessage();
                updateTotalSize(((Long) pair.first));
                assuredSize.setText(FileUtil.formatFileSize(((Long) pair.first)).replace(StringFog.decrypt(""), " "));
                break;
            case EventType.IM_DEEP_SCAN_DONE:

                if (((Long) message.getMessage().first) == 0) {
                    deepCleanTitle.setVisibility(View.GONE);
                }

                scanningText.setText(getString(R.string.scan_done_wechat_text));

                btnClear.setVisibility(View.VISIBLE);
                cleanAnimationText.setVisibility(View.GONE);
                cleanAnimationView.setVisibility(View.GONE);
                if (cleanAnimationView != null){
                    cleanAnimationView.cancelAnimation();//停止动画
                }
                dismissPersuadeDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(EventBusMessage<Integer, String> message) {
        Pair<Integer, String> dataPair = message.getMessage();
        if (message.getType() == EventType.IM_ITEM_ACTION) {
            String cleanType = dataPair.second;
            trackGoToClean();
            invokeClean(cleanType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDeleted(EventBusMessage<String, Long> message) {
        if (message.getType() == EventType.IM_UPDATE_ITEM_WHEN_DELETED || message.getType() == EventType.IM_UPDATE_ITEM_WHEN_ALL_DELETED) {
            long cleanSize = message.getMessage().second;
            long totalSizeValue = imManager.getTotalCleanSize() - cleanSize;
            totalSize.setText(FileUtil.formatFileSize(totalSizeValue).split(StringFog.decrypt(""))[0]);
            totalUnit.setText(FileUtil.formatFileSize(totalSizeValue).split(StringFog.decrypt(""))[1]);
        }
    }

    private void updateTotalSize(Long totalSizeValue) {
        String size = FileUtil.formatFileSize(totalSizeValue);
        totalSize.setText(size.split(StringFog.decrypt(""))[0]);
        totalUnit.setText(size.split(StringFog.decrypt(""))[1]);
    }

    private void updateTotalSize() {
        long totalSizeValue = imManager.getTotalCleanSize();
        updateTotalSize(totalSizeValue);
    }

    @Override
    protected void onToolbarClick() {
        boolean isScanning = cleanAnimationView.getVisibility() == View.VISIBLE;
        if (isScanning) {
            showPersuadeDialog();//扫描中时弹出对话框
            return;
        }
        super.onToolbarClick();
    }

    @Override
    public void onBackPressed() {
        boolean isScanning = cleanAnimationView.getVisibility() == View.VISIBLE;
        if (isScanning) {
            showPersuadeDialog();//扫描中时弹出对话框
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        FAdsInterstitial.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_clear)
    public void onDeleteClick(View view) {
        showLoading();

        trackDeleteNow();
        //开始清理
        imManager.deleteCache();
    }

    protected abstract void invokeClean(String cleanType);

    protected abstract void setupImManager();

    protected abstract void trackGoToClean();

    protected abstract void trackDeleteNow();
}
