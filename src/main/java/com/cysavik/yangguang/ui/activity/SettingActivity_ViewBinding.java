package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View agreementView;

  private View policyView;

  private View rightsView;

  private View updateLayoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agreement, StringFog.decrypt(""));
    target.agreement = Utils.castView(view, R.id.agreement, StringFog.decrypt(""), TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, StringFog.decrypt(""));
    target.privacy = Utils.castView(view, R.id.policy, StringFog.decrypt(""), TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights, StringFog.decrypt(""));
    target.rights = Utils.castView(view, R.id.rights, StringFog.decrypt(""), TextView.class);
    rightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, StringFog.decrypt(""));
    target.updateLayout = Utils.castView(view, R.id.update_layout, StringFog.decrypt(""), RelativeLayout.class);
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.update = Utils.findRequiredViewAsType(source, R.id.update, StringFog.decrypt(""), TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, StringFog.decrypt(""), TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.agreement = null;
    target.privacy = null;
    target.rights = null;
    target.updateLayout = null;
    target.update = null;
    target.version = null;

    agreementView.setOnClickListener(null);
    agreementView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    rightsView.setOnClickListener(null);
    rightsView = null;
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
  }
}
