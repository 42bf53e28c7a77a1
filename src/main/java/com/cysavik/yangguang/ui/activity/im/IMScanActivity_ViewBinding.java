package com.cysavik.yangguang.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class IMScanActivity_ViewBinding implements Unbinder {
    private IMScanActivity target;

    private View btnClearView;

    public IMScanActivity_ViewBinding(IMScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IMScanActivity_ViewBinding(IMScanActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, StringFog.decrypt(""), RelativeLayout.class);
        target.deepCleanList = Utils.findRequiredViewAsType(source, R.id.deep_clean_list, StringFog.decrypt(""), RecyclerView.class);
        target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringFog.decrypt(""), TextView.class);
        target.totalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, StringFog.decrypt(""), TextView.class);
        target.scanningText = Utils.findRequiredViewAsType(source, R.id.scanning_text, StringFog.decrypt(""), TextView.class);
        target.assuredSize = Utils.findRequiredViewAsType(source, R.id.cache_size_text, StringFog.decrypt(""), TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_clear, StringFog.decrypt(""));
        target.btnClear = Utils.castView(view, R.id.btn_clear, StringFog.decrypt(""), Button.class);
        btnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClick(clicked);
            }
        });
        target.cleanAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_animation_view, StringFog.decrypt(""), LottieAnimationView.class);
        target.cleanAnimationText = Utils.findRequiredViewAsType(source, R.id.clean_animation_text, StringFog.decrypt(""), TextView.class);
        target.deepCleanTitle = Utils.findRequiredViewAsType(source, R.id.deep_clean_title, StringFog.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
        IMScanActivity target = this.target;
        if (target == null)
            throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.topLayout = null;
        target.deepCleanList = null;
        target.totalSize = null;
        target.totalUnit = null;
        target.scanningText = null;
        target.assuredSize = null;
        target.btnClear = null;
        target.cleanAnimationView = null;
        target.cleanAnimationText = null;
        target.deepCleanTitle = null;

        btnClearView.setOnClickListener(null);
        btnClearView = null;
    }
}
