package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.FullBaseActivity_ViewBinding;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

public class KSActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    private KSActivity target;

    private View clearButtonView;

    public KSActivity_ViewBinding(KSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KSActivity_ViewBinding(KSActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, StringFog.decrypt(""), LRecyclerView.class);
        target.mUIFile = Utils.findRequiredViewAsType(source, R.id.ui_tiktok_file, StringFog.decrypt(""), TextView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringFog.decrypt(""), TextView.class);
        target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, StringFog.decrypt(""), TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_clear, StringFog.decrypt(""));
        target.mClearButton = Utils.castView(view, R.id.btn_clear, StringFog.decrypt(""), Button.class);
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearClick();
            }
        });
    }

    @Override
    public void unbind() {
        KSActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.mRecyclerView = null;
        target.mUIFile = null;
        target.mTotalSize = null;
        target.mTotalUnit = null;
        target.mClearButton = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;

        super.unbind();
    }
}
