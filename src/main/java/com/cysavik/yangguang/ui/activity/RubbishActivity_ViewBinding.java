package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.FullBaseActivity_ViewBinding;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

public class RubbishActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    private RubbishActivity target;

    private View clearButtonView;

    public RubbishActivity_ViewBinding(RubbishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, StringFog.decrypt(""), LRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_rubbish_clear, StringFog.decrypt(""));
        target.mClearButton = Utils.castView(view, R.id.btn_rubbish_clear, StringFog.decrypt(""), Button.class);
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearClick();
            }
        });
    }

    @Override
    public void unbind() {
        RubbishActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mClearButton = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;

        super.unbind();
    }
}
