package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view7f0902a4;

  private View view7f09003a;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.mNoPermissionLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, StringFog.decrypt(""), LinearLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, StringFog.decrypt(""), LinearLayout.class);
    target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.ll_permission, StringFog.decrypt(""), LinearLayout.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_notification, StringFog.decrypt(""), LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.request_permission, StringFog.decrypt(""));
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_notification, StringFog.decrypt(""));
    view7f09003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.mNoPermissionLayout = null;
    target.mNoDataLayout = null;
    target.mPermissionLayout = null;
    target.lRecyclerView = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f09003a.setOnClickListener(null);
    view7f09003a = null;
  }
}
