package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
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
 * CPU降温: shows the battery temperature and stops the selected background apps
 */
public class CPUCoolActivity extends BaseActivity {

    private final List<AppFileModel> mList = new ArrayList<>();
    private AppCheckAdapter mAdapter;
    private TextView mCountText;
    private Button mCoolButton;
    private Disposable disposable;

    public static void start(Context context) {
        if (Utils.checkCpuCool(context)) {
            CompleteActivity.start(context, context.getString(R.string.cpu_title), false);
        } else {
            Intent intent = new Intent(context, CPUCoolActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cool;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.cpu_title));

        TextView temperatureText = findViewById(R.id.tv_cpu_temperature);
        temperatureText.setText(getString(R.string.screens4a_cpu_temperature, batteryTemperature()));
        mCountText = findViewById(R.id.tv_cpu_count);

        RecyclerView recyclerView = findViewById(R.id.rv_cpu_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCheckAdapter(mList, true, this::updateCount);
        recyclerView.setAdapter(mAdapter);

        mCoolButton = findViewById(R.id.btn_cpu_cool);
        mCoolButton.setEnabled(false);
        mCoolButton.setOnClickListener(v -> cool());
        updateCount();

        disposable = Observable.fromCallable(() -> RunningAppUtil.getRunningApps(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    updateCount();
                    mCoolButton.setEnabled(true);
                }, throwable -> mCoolButton.setEnabled(true));
    }

    private int batteryTemperature() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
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

    private void cool() {
        RunningAppUtil.stopSelected(this, mList);
        SharePreferenceUtil.put(this, Constant.SP_CPU_COOL, System.currentTimeMillis()); //记录降温的时间
        FinishAnimationActivity.start(this, getString(R.string.cpu_title));
        EventBus.getDefault().post(new EventBusMessage<>(9002, new Pair<>(ToolUIModel.ClickType.CPU_COOLING, 0)));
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
