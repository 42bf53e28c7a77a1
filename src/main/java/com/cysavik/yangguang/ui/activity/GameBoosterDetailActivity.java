package com.cysavik.yangguang.ui.activity;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.AppCheckAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.RunningAppUtil;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加游戏: the installed apps, the checked ones are kept as games
 */
public class GameBoosterDetailActivity extends BaseActivity {

    @BindView(R.id.rv_game_list)
    LRecyclerView rvGameList;

    private final List<AppFileModel> mList = new ArrayList<>();
    private AppCheckAdapter mAdapter;
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_booster_detail;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.game_choose));

        rvGameList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCheckAdapter(mList, true, null);
        rvGameList.setAdapter(mAdapter);
        final Button saveButton = findViewById(R.id.btn_game_save);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(v -> save());

        final List<String> saved = GameBoosterActivity.getSavedGames(this);
        disposable = Observable.fromCallable(() -> RunningAppUtil.getLaunchableApps(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList.clear();
                    for (AppFileModel model : list) {
                        model.setSelect(saved.contains(model.getPkg()));
                        mList.add(model);
                    }
                    rvGameList.notifyDataSetChanged();
                    saveButton.setEnabled(true);
                }, throwable -> {
                });
    }

    private void save() {
        List<String> packages = new ArrayList<>();
        for (AppFileModel model : mList) {
            if (model.isSelect()) {
                packages.add(model.getPkg());
            }
        }
        GameBoosterActivity.saveGames(this, packages);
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
