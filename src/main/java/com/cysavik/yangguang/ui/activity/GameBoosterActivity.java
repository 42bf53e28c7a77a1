package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.AppCheckAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 游戏加速: the games the user added, and the boost
 */
public class GameBoosterActivity extends BaseActivity {

    // 已添加游戏的包名, 以逗号分隔
    static final String SP_GAME_LIST = "game_list";

    private final List<AppFileModel> mList = new ArrayList<>();
    private AppCheckAdapter mAdapter;
    private TextView mEmptyText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_booster;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.game_speed_up));

        mEmptyText = findViewById(R.id.tv_game_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_game_booster);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppCheckAdapter(mList, false, null);
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.btn_game_add).setOnClickListener(v ->
                startActivity(new Intent(this, GameBoosterDetailActivity.class)));
        findViewById(R.id.btn_game_boost).setOnClickListener(v -> boost());
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGames();
    }

    private void loadGames() {
        PackageManager pm = getPackageManager();
        mList.clear();
        for (String pkg : getSavedGames(this)) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                AppFileModel model = new AppFileModel();
                model.setPkg(pkg);
                model.setName(info.loadLabel(pm).toString());
                model.setIcon(info.loadIcon(pm));
                mList.add(model);
            } catch (PackageManager.NameNotFoundException ignored) {
                // 已卸载的游戏不再显示
            }
        }
        mAdapter.notifyDataSetChanged();
        mEmptyText.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void boost() {
        if (Utils.checkGameBooster(this)) {
            CompleteActivity.start(this, getString(R.string.game_speed_up), false);
        } else {
            SharePreferenceUtil.put(this, Constant.SP_GAME, System.currentTimeMillis()); //记录加速的时间
            Intent intent = new Intent(this, SpeedUpActivity.class);
            intent.putExtra(SpeedUpActivity.MODULE_TYPE, "game");
            startActivity(intent);
        }
        finish();
    }

    static List<String> getSavedGames(Context context) {
        String games = (String) SharePreferenceUtil.get(context, SP_GAME_LIST, "");
        if (TextUtils.isEmpty(games)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(games.split(",")));
    }

    static void saveGames(Context context, List<String> packages) {
        SharePreferenceUtil.put(context, SP_GAME_LIST, TextUtils.join(",", packages));
    }
}
