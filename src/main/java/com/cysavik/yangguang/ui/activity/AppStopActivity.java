package com.cysavik.yangguang.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.AppCheckAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.RunningAppUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The boost screens (memory, CPU, battery): list the running apps, stop the checked ones, record the time that
 * Utils.checkX reads, post the tool's daily finish (EventType.TOOL_DAILY_FINISH) where it has one, then the finish animation.
 */
public abstract class AppStopActivity extends BaseActivity {

    private final List<AppFileModel> mList = new ArrayList<>();
    private final int titleRes;
    private final int actionRes;
    private final String timeKey;
    private final ToolUIModel.ClickType toolType;
    private AppCheckAdapter mAdapter;
    private TextView mCountText;
    private Button mActionButton;
    private Disposable disposable;

    protected AppStopActivity(@StringRes int titleRes, @StringRes int actionRes, String timeKey, ToolUIModel.ClickType toolType) {
        this.titleRes = titleRes;
        this.actionRes = actionRes;
        this.timeKey = timeKey;
        this.toolType = toolType;
    }

    /** The line above the app count. */
    protected abstract String getHeader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_stop;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(titleRes));

        TextView headerText = findViewById(R.id.tv_app_stop_header);
        headerText.setText(getHeader());
        mCountText = findViewById(R.id.tv_app_stop_count);

        RecyclerView recyclerView = findViewById(R.id.rv_app_stop_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCheckAdapter(mList, true, this::updateCount);
        recyclerView.setAdapter(mAdapter);

        mActionButton = findViewById(R.id.btn_app_stop);
        mActionButton.setText(actionRes);
        mActionButton.setEnabled(false);
        mActionButton.setOnClickListener(v -> stop());
        updateCount();

        disposable = Observable.fromCallable(() -> RunningAppUtil.getRunningApps(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    updateCount();
                    mActionButton.setEnabled(true);
                }, throwable -> mActionButton.setEnabled(true));
    }

    private void updateCount() {
        int selected = 0;
        for (AppFileModel model : mList) {
            if (model.isSelect()) {
                selected++;
            }
        }
        mCountText.setText(getString(R.string.app_count, selected, mList.size()));
    }

    private void stop() {
        RunningAppUtil.stopSelected(this, mList);
        SharePreferenceUtil.put(this, timeKey, System.currentTimeMillis());
        FinishAnimationActivity.start(this, getString(titleRes));
        if (toolType != null) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(toolType, 0)));
        }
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
