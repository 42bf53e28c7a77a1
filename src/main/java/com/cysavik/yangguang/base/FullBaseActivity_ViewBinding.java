package com.cysavik.yangguang.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;

public class FullBaseActivity_ViewBinding implements Unbinder {
    private FullBaseActivity target;

    private View toolbarBackView;

    public FullBaseActivity_ViewBinding(FullBaseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onToolbarClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", AppCompatImageView.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        FullBaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarBack = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
