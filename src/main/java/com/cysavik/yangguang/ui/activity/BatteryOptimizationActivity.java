package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.AppCheckAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.RunningAppUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 省电优化: stops the selected background apps that use power
 */
public class BatteryOptimizationActivity extends BaseActivity {

    private final List<AppFileModel> mList = new ArrayList<>();
    private AppCheckAdapter mAdapter;
    private TextView mCountText;
    private Button mSaveButton;
    private Disposable disposable;

    public static void start(Context context) {
        if (Utils.checkBatteryOpt(context)) {
            CompleteActivity.start(context, context.getString(R.string.battery_opt_title), false);
        } else {
            Intent intent = new Intent(context, BatteryOptimizationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_optimization;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.battery_opt_title));

        mCountText = findViewById(R.id.tv_battery_count);

        RecyclerView recyclerView = findViewById(R.id.rv_battery_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCheckAdapter(mList, true, this::updateCount);
        recyclerView.setAdapter(mAdapter);

        mSaveButton = findViewById(R.id.btn_battery_save);
        mSaveButton.setEnabled(false);
        mSaveButton.setOnClickListener(v -> save());
        updateCount();

        disposable = Observable.fromCallable(() -> RunningAppUtil.getRunningApps(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    updateCount();
                    mSaveButton.setEnabled(true);
                }, throwable -> mSaveButton.setEnabled(true));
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

    private void save() {
        RunningAppUtil.stopSelected(this, mList);
        SharePreferenceUtil.put(this, Constant.SP_BATTERY_OPT, System.currentTimeMillis()); //记录省电的时间
        FinishAnimationActivity.start(this, getString(R.string.battery_opt_title));
        EventBus.getDefault().post(new EventBusMessage<>(9002, new Pair<>(ToolUIModel.ClickType.BATTERY, 0)));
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
