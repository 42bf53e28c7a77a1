package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public final class VibrateActivity_ViewBinding implements Unbinder {
  private VibrateActivity target;

  public VibrateActivity_ViewBinding(VibrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VibrateActivity_ViewBinding(VibrateActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredView(source, R.id.toolbar_back, StringFog.decrypt(""));
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, StringFog.decrypt(""), TextView.class);
    target.cleanLoading = Utils.findRequiredViewAsType(source, R.id.clean_loading, StringFog.decrypt(""), LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    VibrateActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.toolbarBack = null;
    target.percent = null;
    target.cleanLoading = null;
  }
}
