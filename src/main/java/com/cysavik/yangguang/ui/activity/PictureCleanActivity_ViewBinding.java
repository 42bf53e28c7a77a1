package com.cysavik.yangguang.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class PictureCleanActivity_ViewBinding implements Unbinder {
  private PictureCleanActivity target;

  public PictureCleanActivity_ViewBinding(PictureCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureCleanActivity_ViewBinding(PictureCleanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringFog.decrypt(""), TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringFog.decrypt(""), ViewPager.class);
  }

  @Override
  public void unbind() {
    PictureCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
