package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.viewpager.NoAnimationViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View securityLayoutView;

  private View securityStatusView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, StringFog.decrypt(""), NoAnimationViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringFog.decrypt(""), TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, StringFog.decrypt(""), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringFog.decrypt(""), Toolbar.class);
    target.securityWarning = Utils.findRequiredViewAsType(source, R.id.security_warning, StringFog.decrypt(""), LottieAnimationView.class);
    target.securityNoWarning = Utils.findRequiredViewAsType(source, R.id.security_no_warning, StringFog.decrypt(""), AppCompatImageView.class);
    target.numTip = Utils.findRequiredViewAsType(source, R.id.num_tip, StringFog.decrypt(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.security_layout, StringFog.decrypt(""));
    securityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_status, StringFog.decrypt(""));
    securityStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.securityWarning = null;
    target.securityNoWarning = null;
    target.numTip = null;

    securityLayoutView.setOnClickListener(null);
    securityLayoutView = null;
    securityStatusView.setOnClickListener(null);
    securityStatusView = null;
  }
}
