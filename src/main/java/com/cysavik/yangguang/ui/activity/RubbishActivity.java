package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.RubbishAdapter;
import com.cysavik.yangguang.base.FullBaseActivity;
import com.cysavik.yangguang.model.RubbishFileModel;
import com.cysavik.yangguang.model.RubbishUiModel;
import com.cysavik.yangguang.ui.fragment.MainFragment;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileRubbish;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RubbishActivity extends FullBaseActivity {

    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;
    @BindView(R.id.btn_rubbish_clear)
    Button mClearButton;

    private RubbishAdapter mCleanAdapter;

    private ArrayList<RubbishUiModel> mArrayList = new ArrayList<>();

    private static int SCAN_FINISH = 10102;
    TextView mTotalSize;
    TextView mTotalUnit;

    private String[] statusText;

    private static boolean isFinish = true;

    private long total = 0;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCAN_FINISH) {
                if (RubbishActivity.this == null) {
                    return;
                }
                String content = (String) msg.obj;
                mTotalSize.setText(content.split(StringFog.decrypt(""))[0]);
                mTotalUnit.setText(content.split(StringFog.decrypt(""))[1]);
                mCleanAdapter.setList(mArrayList);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rubbish_clean;
    }

    public static void start(Context context) {
        if (Utils.checkRubbish(context)) {
            CompleteActivity.start(context, StringFog.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, RubbishActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startWithOutCheck(Context context) {
        Intent intent = new Intent(context, RubbishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void attachActivity() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        showToolbarIcon();
        setToolbarTitle(getString(R.string.cache_title));
        mRecyclerView = findViewById(R.id.lrv_linear);
        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 添加分割线
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        // 设置适配器
        mCleanAdapter = new RubbishAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(mCleanAdapter);

        View topView = LayoutInflater.from(this).inflate(R.layout.activity_rubbish_header, null);

        mTotalSize = topView.findViewById(R.id.total_size);
        mTotalUnit = topView.findViewById(R.id.total_unit);
        mRecyclerView.addHeaderView(topView);
        initNullList();
        ArrayList<RubbishUiModel> result = MainFragment.mArrayList;
        if (result != null && result.size() > 0) {
            mArrayList.clear();
            mArrayList.addAll(result);
            mCleanAdapter.setList(mArrayList);
            total = mArrayList.get(0).getMb() + mArrayList.get(1).getMb() + mArrayList.get(2).getMb() + mArrayList.get(3).getMb();
            String content = FileUtil.formatFileSize(total);
            mTotalSize.setText(content.split(StringFog.decrypt(""))[0]);
            mTotalUnit.setText(content.split(StringFog.decrypt(""))[1]);
        } else {
            isFinish = false;
            FileRubbish.scanner(this, new FileRubbish.CallBack() {
                @Override
                public void result(ArrayList<RubbishUiModel> data) {
                    isFinish = true;
                    mArrayList.clear();
                    if (data != null && data.size() > 0) {
                        mArrayList.addAll(data);
                        total = data.get(0).getMb() + data.get(1).getMb() + data.get(2).getMb() + data.get(3).getMb();
                        String content = FileUtil.formatFileSize(total);
                        Message msg = new Message();
                        msg.what = SCAN_FINISH;
                        msg.obj = content;
                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }


    /**
     * 更新首页界面卡片数据
     */
    private void updateUI() {
        try {
            long rubbish_size = (Long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L);
            long usedSize = rubbish_size + total;
            SharePreferenceUtil.put(this, StringFog.decrypt(""), usedSize);
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMessage<>(EventType.ME_UPDATE, null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_UPDATE, null));
        } catch (Exception e) {
        }
    }

    private void initNullList() {
        statusText = new String[]{getResources().getString(R.string.junk_cache), getResources().getString(R.string.junk_null), getResources().getString(R.string.junk_log), getResources().getString(R.string.junk_apk)};
        mArrayList.clear();
        for (int i = 0; i < statusText.length; i++) {
            RubbishUiModel uiModel = new RubbishUiModel();
            uiModel.setText(statusText[i]);
            uiModel.setMb(0L);
            uiModel.setStatus(false);
            mArrayList.add(uiModel);
        }
        mCleanAdapter.setList(mArrayList);
    }

    @OnClick(R.id.btn_rubbish_clear)
    public void clearClick() {
        updateUI();
        if (mCleanAdapter != null && mCleanAdapter.getList() != null) {
            FileRubbish.clearFolder(mCleanAdapter.getList());
        }
        RubbishAnimationActivity.start(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.RUBBISH_UI) {
            if (mCleanAdapter != null && mCleanAdapter.getList() != null) {
                count(mCleanAdapter.getList());
            }
        }
        if (message.getType() == EventType.RUBBISH_PROGRESS) {
            if (isFinish) return;
            String content = FileUtil.formatFileSize((Long) message.getMessage().second);
            mTotalSize.setText(content.split(StringFog.decrypt(""))[0]);
            mTotalUnit.setText(content.split(StringFog.decrypt(""))[1]);
        }
    }

    private void count(ArrayList<RubbishUiModel> list) {
        long total = 0L;
        for (RubbishUiModel model : list) {
            if (model.getType() == 1) {
                total += model.getMb();
            }
            if (model.getType() == 2) {
                ArrayList<RubbishFileModel> fileModels = model.getList();
                if (model.getList() != null && model.getList().size() > 0) {
                    for (RubbishFileModel fileModel : fileModels) {
                        if (fileModel.isStatus())
                            total += fileModel.getSize();
                    }
                }
            }
        }
        String content = FileUtil.formatFileSize(total);
        mTotalSize.setText(content.split(StringFog.decrypt(""))[0]);
        mTotalUnit.setText(content.split(StringFog.decrypt(""))[1]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileRubbish.stop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onToolbarClick() {
        showPersuadeDialog();
    }

    @Override
    public void onBackPressed() {
        showPersuadeDialog();
    }
}
