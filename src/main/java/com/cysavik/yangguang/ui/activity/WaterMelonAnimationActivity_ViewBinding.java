package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class WaterMelonAnimationActivity_ViewBinding implements Unbinder {
  private WaterMelonAnimationActivity target;

  public WaterMelonAnimationActivity_ViewBinding(WaterMelonAnimationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterMelonAnimationActivity_ViewBinding(WaterMelonAnimationActivity target, View source) {
    this.target = target;

    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, StringFog.decrypt(""), LottieAnimationView.class);
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringFog.decrypt(""), TextView.class);
  }

  @Override
  public void unbind() {
    WaterMelonAnimationActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.cleanAnimation = null;
    target.totalSize = null;
  }
}
