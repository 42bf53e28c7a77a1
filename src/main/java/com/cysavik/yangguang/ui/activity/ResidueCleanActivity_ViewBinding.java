package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public final class ResidueCleanActivity_ViewBinding implements Unbinder {
    private ResidueCleanActivity target;

    public ResidueCleanActivity_ViewBinding(ResidueCleanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResidueCleanActivity_ViewBinding(ResidueCleanActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, StringFog.decrypt(""), AppCompatImageView.class);
        target.parentTitle = Utils.findRequiredViewAsType(source, R.id.parentTitle, StringFog.decrypt(""), AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringFog.decrypt(""), RecyclerView.class);
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, StringFog.decrypt(""), CheckBox.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, StringFog.decrypt(""), Button.class);
        target.txtScanner = Utils.findRequiredViewAsType(source, R.id.txt_scanner, StringFog.decrypt(""), AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ResidueCleanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.target = null;

        target.back = null;
        target.parentTitle = null;
        target.recyclerView = null;
        target.selectAll = null;
        target.btnAction = null;
        target.txtScanner = null;
    }
}
