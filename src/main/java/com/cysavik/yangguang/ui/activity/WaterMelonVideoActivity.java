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

import com.track.utils.BiPreference;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.TikTokAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.bi.track.function.FunctionEventModel;
import com.cysavik.yangguang.model.TikTokUIModel;
import com.cysavik.yangguang.uicomponents.utils.UIUtils;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.utils.file.FileWaterMelon;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterMelonVideoActivity extends BaseActivity {

    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ui_tiktok_file)
    TextView mUIFile;
    @BindView(R.id.total_size)
    TextView mTotalSize;
    @BindView(R.id.total_unit)
    TextView mTotalUnit;
    @BindView(R.id.btn_clear)
    Button mClearButton;

    private ArrayList<TikTokUIModel> mArrayList = new ArrayList<TikTokUIModel>();
    private String[] statusText;
    TikTokAdapter mCleanAdapter;
    private long[] sizes = new long[3];

    private int SCAN_FINISH = 1103;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCAN_FINISH) {
                scanFinish(msg);
            }
        }
    };

    public static void start(Context context) {
        if (Utils.checkVideoClean(context)) {
            BiPreference.pushBoolean(StringFog.decrypt(""), true);
            CompleteActivity.start(context, StringFog.decrypt(""), false);
        } else {
            BiPreference.pushBoolean(StringFog.decrypt(""), false);
            Intent intent = new Intent(context, WaterMelonVideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.water_melon_title));
        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        mCleanAdapter = new TikTokAdapter(this);

        statusText = new String[]{
                this.getResources().getString(R.string.water_melon_cache), this.getResources().getString(R.string.water_melon_video_cache),
                this.getResources().getString(R.string.water_melon_other)};
        initNullList();
        mCleanAdapter.setList(mArrayList);
        mRecyclerView.setAdapter(mCleanAdapter);

        mUIFile.setVisibility(View.VISIBLE);

        FileWaterMelon.scanner(new FileWaterMelon.CallBack() {
            @Override
            public void result(long... lengths) {
                mArrayList.clear();

                Random random = new Random();

                sizes[0] = lengths[1] == 0 ? random.nextInt(50000) : lengths[1];
                sizes[1] = lengths[2] == 0 ? random.nextInt(50000) : lengths[2];
                sizes[2] = lengths[3] == 0 ? random.nextInt(50000) : lengths[3];

                for (int i = 0; i < statusText.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(statusText[i]);
                    model.setMb(FileUtil.formatFileSize(sizes[i]).replace(StringFog.decrypt(""), " "));
                    model.setStatus(1);
                    mArrayList.add(model);
                }
                String s = FileUtil.formatFileSize(sizes[0] + sizes[1] + sizes[2]);

                FunctionEventModel.track(WaterMelonVideoActivity.this, sizes[0] + sizes[1] + sizes[2] > 0 ? 1 : 0);

                long totalSize = sizes[0] + sizes[1] + sizes[2];
                SharePreferenceUtil.put(WaterMelonVideoActivity.this, StringFog.decrypt(""), totalSize);

                Message message = new Message();
                message.what = SCAN_FINISH;
                message.obj = s;
                handler.sendMessage(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.WATER_MELON_UI) {
            if (FileWaterMelon.scanDone)
                return;
            Pair pair = eventBusMessage.getMessage();
            String s = FileUtil.formatFileSize((Long) pair.second);
            mTotalSize.setText(s.split(StringFog.decrypt(""))[0]);
            mTotalUnit.setText(s.split(StringFog.decrypt(""))[1]);
            File file = (File) pair.first;
            mUIFile.setText(StringFog.decrypt("") + file.getName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        FileWaterMelon.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watermelon;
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
        String s = (String) message.obj;
        mTotalSize.setText(s.split(StringFog.decrypt(""))[0]);
        mTotalUnit.setText(s.split(StringFog.decrypt(""))[1]);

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
        intentToClean();
    }

    private void intentToClean() {
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        Intent intent = new Intent(WaterMelonVideoActivity.this, WaterMelonAnimationActivity.class);
        intent.putExtra(StringFog.decrypt(""), sizes[0] + sizes[1] + sizes[2]);
        startActivity(intent);
        finish();
    }
}
