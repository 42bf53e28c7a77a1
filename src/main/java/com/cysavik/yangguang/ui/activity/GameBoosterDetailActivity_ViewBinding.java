package com.cysavik.yangguang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

public class GameBoosterDetailActivity_ViewBinding implements Unbinder {
    private GameBoosterDetailActivity target;

    public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target, View source) {
        this.target = target;

        target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, StringFog.decrypt(""), LRecyclerView.class);
    }

    @Override
    public void unbind() {
        GameBoosterDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.rvGameList = null;
    }
}
