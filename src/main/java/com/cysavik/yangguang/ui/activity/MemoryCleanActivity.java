package com.cysavik.yangguang.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.AppCheckAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.RunningAppUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存加速: stops the selected running apps
 */
public class MemoryCleanActivity extends BaseActivity {

    private final List<AppFileModel> mList = new ArrayList<>();
    private AppCheckAdapter mAdapter;
    private TextView mCountText;
    private Button mCleanButton;
    private Disposable disposable;

    public static void start(Context context) {
        if (Utils.checkMemoryClean(context)) {
            CompleteActivity.start(context, context.getString(R.string.ram_title), false);
        } else {
            Intent intent = new Intent(context, MemoryCleanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.ram_title));

        TextView usedText = findViewById(R.id.tv_memory_used);
        usedText.setText(getString(R.string.screens4a_memory_used, usedPercent()));
        mCountText = findViewById(R.id.tv_memory_count);

        RecyclerView recyclerView = findViewById(R.id.rv_memory_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCheckAdapter(mList, true, this::updateCount);
        recyclerView.setAdapter(mAdapter);

        mCleanButton = findViewById(R.id.btn_memory_clean);
        mCleanButton.setEnabled(false);
        mCleanButton.setOnClickListener(v -> clean());
        updateCount();

        disposable = Observable.fromCallable(() -> RunningAppUtil.getRunningApps(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    updateCount();
                    mCleanButton.setEnabled(true);
                }, throwable -> mCleanButton.setEnabled(true));
    }

    private int usedPercent() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    private void updateCount() {
        int selected = 0;
        for (AppFileModel model : mList) {
            if (model.isSelect()) {
                selected++;
            }
        }
        mCountText.setText(getString(R.string.screens4a_app_count, selected, mList.size()));
    }

    private void clean() {
        RunningAppUtil.stopSelected(this, mList);
        SharePreferenceUtil.put(this, Constant.SP_MEMORY_CLEAN, System.currentTimeMillis()); //记录清理的时间
        FinishAnimationActivity.start(this, getString(R.string.ram_title));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
