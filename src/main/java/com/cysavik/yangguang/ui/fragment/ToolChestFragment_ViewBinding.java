package com.cysavik.yangguang.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.linear.GradientTextView;

public class ToolChestFragment_ViewBinding implements Unbinder {
    private ToolChestFragment target;

    public ToolChestFragment_ViewBinding(ToolChestFragment target, View source) {
        this.target = target;


        target.toolList = Utils.findRequiredViewAsType(source, R.id.tool_entry_list, StringFog.decrypt(""), RecyclerView.class);
        target.bottomState = Utils.findRequiredViewAsType(source, R.id.bottom_state, StringFog.decrypt(""), GradientTextView.class);
    }

    @Override
    public void unbind() {
        ToolChestFragment target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.toolList = null;
        target.bottomState = null;
    }
}
