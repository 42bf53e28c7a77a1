package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.TikTokAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.bi.track.function.FunctionEventModel;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.TikTokUIModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.uicomponents.utils.UIUtils;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileTikTok;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抖音短视频清理
 */
public class TikTokActivity extends BaseActivity {

    LRecyclerView mRecyclerView;
    TextView mUIFile;
    TextView mTotalSize;
    TextView mTotalUnit;
    Button mClearButton;

    TikTokAdapter mCleanAdapter;

    private ArrayList<TikTokUIModel> mArrayList = new ArrayList<>();
    private long[] sizes = new long[3];
    private String[] statusText;

    private static final int SCAN_FINISH = 1104;

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCAN_FINISH) {
                scanFinish();
            }
        }
    };

    public static void start(Context context) {
        if (Utils.checkVideoClean(context)) {
            CompleteActivity.start(context, context.getString(R.string.tiktok_title), false);
        } else {
            Intent intent = new Intent(context, TikTokActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ks;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.tiktok_title));

        mRecyclerView = findViewById(R.id.lrv_linear);
        mUIFile = findViewById(R.id.ui_tiktok_file);
        mTotalSize = findViewById(R.id.total_size);
        mTotalUnit = findViewById(R.id.total_unit);
        mClearButton = findViewById(R.id.btn_clear);
        mClearButton.setOnClickListener(v -> clearClick());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        mCleanAdapter = new TikTokAdapter(this);

        statusText = new String[]{
                getString(R.string.tiktok_clean_cache),
                getString(R.string.tiktok_clean_short_video_cache),
                getString(R.string.tiktok_clean_short_video_file)
        };
        for (String text : statusText) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(text);
            model.setMb("");
            model.setStatus(0);
            mArrayList.add(model);
        }
        mCleanAdapter.setList(mArrayList);
        mRecyclerView.setAdapter(mCleanAdapter);

        mUIFile.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);

        FileTikTok.scanner(lengths -> {
            sizes[0] = lengths[1];
            sizes[1] = lengths[2];
            sizes[2] = lengths[3];
            FunctionEventModel.track(TikTokActivity.this, (sizes[0] + sizes[1] + sizes[2]) > 0 ? 1 : 0);
            handler.sendEmptyMessage(SCAN_FINISH);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.TIKTOK_PROGRESS) {
            if (FileTikTok.scanDone) return;
            Pair<File, Long> pair = message.getMessage();
            showTotal(pair.second);
            mUIFile.setText(pair.first.getName());
        }
    }

    private void showTotal(long size) {
        String[] parts = Formatter.formatShortFileSize(this, size).split("[\\s\\u00A0]+");
        mTotalSize.setText(parts[0]);
        mTotalUnit.setText(parts.length > 1 ? parts[1] : "");
    }

    private void scanFinish() {
        for (int i = 0; i < mArrayList.size(); i++) {
            TikTokUIModel model = mArrayList.get(i);
            model.setMb(Formatter.formatShortFileSize(this, sizes[i]));
            model.setStatus(1);
        }
        showTotal(sizes[0] + sizes[1] + sizes[2]);
        mUIFile.setVisibility(View.INVISIBLE);
        mClearButton.setVisibility(View.VISIBLE);
        dismissPersuadeDialog();
        mRecyclerView.notifyDataSetChanged();
    }

    @Override
    protected void onToolbarClick() {
        if (!UIUtils.isViewVisible(mClearButton)) {
            showPersuadeDialog();
        } else {
            super.onToolbarClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (!UIUtils.isViewVisible(mClearButton)) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        FileTikTok.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void clearClick() {
        mClearButton.setEnabled(false);
        SharePreferenceUtil.put(this, Constant.SP_VIDEO_CLEAN, System.currentTimeMillis());
        int[] left = {3};
        FileTikTok.CallBack done = lengths -> runOnUiThread(() -> {
            if (--left[0] == 0) {
                intentToFinish();
            }
        });
        FileTikTok.clearFolder(FileTikTok.EVENT_RUBBISH, done);
        FileTikTok.clearFolder(FileTikTok.EVENT_VIDEO_CACHE, done);
        FileTikTok.clearFolder(FileTikTok.EVENT_VIDEO_FILE, done);
    }

    private void intentToFinish() {
        SharePreferenceUtil.put(this, Constant.SP_TIK_TOK_SIZE, sizes[0] + sizes[1] + sizes[2]);
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(ToolUIModel.ClickType.TIKTOK, 0)));
        startActivity(new Intent(this, TikTokFinishActivity.class));
        finish();
    }
}
