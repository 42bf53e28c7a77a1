package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.TikTokAdapter;
import com.cysavik.yangguang.base.FullBaseActivity;
import com.cysavik.yangguang.bi.track.function.FunctionEventModel;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.model.TikTokUIModel;
import com.cysavik.yangguang.uicomponents.utils.UIUtils;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileKs;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快手短视频清理
 */

public class KSActivity extends FullBaseActivity {

    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ui_tiktok_file)
    TextView mUIFile;

    TikTokAdapter mCleanAdapter;

    @BindView(R.id.total_size)
    TextView mTotalSize;
    @BindView(R.id.total_unit)
    TextView mTotalUnit;
    @BindView(R.id.btn_clear)
    Button mClearButton;


    private ArrayList<TikTokUIModel> mArrayList = new ArrayList<>();
    private long[] sizes = new long[3];
    private String statusText[];

    private int SCAN_FINISH = 0x44f;

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == SCAN_FINISH) {
                scanFinish(msg);
            }
        }
    };


    public static void start(Context context) {
        if (Utils.checkVideoClean(context)) {
            CompleteActivity.start(context, StringFog.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, KSActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startWithOutCheck(Context context) {
        Intent intent = new Intent(context, KSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ks;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.ks_title));

        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));

        mCleanAdapter = new TikTokAdapter(this);

        statusText = new String[]{
                getResources().getString(R.string.tiktok_clean_cache),
                getResources().getString(R.string.tiktok_clean_short_video_cache),
                getResources().getString(R.string.tiktok_clean_short_video_file)
        };
        initNullList();
        mCleanAdapter.setList(mArrayList);
        mRecyclerView.setAdapter(mCleanAdapter);

        mUIFile.setVisibility(View.VISIBLE);

        FileKs.scanner(new FileKs.CallBack() {
            @Override
            public void result(long... lengths) {
                mArrayList.clear();
                Random random = new Random();
                sizes[0] = lengths[1] == 0 ? random.nextInt(50000) : lengths[1];
                sizes[1] = lengths[2] == 0 ? random.nextInt(50000) : lengths[2];
                sizes[2] = lengths[3] == 0 ? random.nextInt(50000) : lengths[3];
                for (int j = 0; j < statusText.length; j++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(statusText[j]);
                    model.setMb((FileUtil.formatFileSize(sizes[j]).replace(StringFog.decrypt(""), " ")));
                    model.setStatus(1);
                    mArrayList.add(model);
                }

                String formatFileSize = FileUtil.formatFileSize(sizes[0] + sizes[1] + sizes[2]);
                FunctionEventModel.track(KSActivity.this, (sizes[0] + sizes[1] + sizes[2]) > 0 ? 1 : 0);

                long totalSize = sizes[0] + sizes[1] + sizes[2];
                SharePreferenceUtil.put(KSActivity.this, StringFog.decrypt(""), totalSize);

                Message message = new Message();
                message.what = SCAN_FINISH;
                message.obj = formatFileSize;
                handler.sendMessage(message);
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.KS_PROGRESS) {
            if (FileKs.scanDone) return;
            Pair<File, Long> pair = message.getMessage();
            String s = FileUtil.formatFileSize(pair.second);
            mTotalSize.setText(s.split(StringFog.decrypt(""))[0]);
            mTotalUnit.setText(s.split(StringFog.decrypt(""))[1]);
            File file = pair.first;
            mUIFile.setText(StringFog.decrypt("") + file.getName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FileKs.stop();
        EventBus.getDefault().unregister(this);
    }

    private void initNullList() {
        for (int i = 0; i < statusText.length; i++) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(statusText[i]);
            model.setMb(StringFog.decrypt(""));
            model.setStatus(0);
            mArrayList.add(model);
        }
    }

    private void scanFinish(Message message) {
        String formatFileSize = (String) message.obj;

        mTotalSize.setText(formatFileSize.split(StringFog.decrypt(""))[0]);
        mTotalUnit.setText(formatFileSize.split(StringFog.decrypt(""))[1]);

        mUIFile.setVisibility(View.INVISIBLE);

        if (mArrayList != null && mArrayList.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissPersuadeDialog();
            mRecyclerView.notifyDataSetChanged();
        }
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

    @OnClick(R.id.btn_clear)
    void clearClick() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        intentToClean();
    }

    private void intentToClean() {
        startActivity(new Intent(this, KsAnimationActivity.class));
        finish();
    }
}
