package com.cysavik.yangguang.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

public class AppResetFragment_ViewBinding implements Unbinder {
  private AppResetFragment target;

  public AppResetFragment_ViewBinding(AppResetFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, StringFog.decrypt(""), LinearLayout.class);
    target.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, StringFog.decrypt(""), TextView.class);
    target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, StringFog.decrypt(""), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, StringFog.decrypt(""), LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AppResetFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.mLayout = null;
    target.mNoApp = null;
    target.mTotalApp = null;
    target.mRecyclerView = null;
  }
}
