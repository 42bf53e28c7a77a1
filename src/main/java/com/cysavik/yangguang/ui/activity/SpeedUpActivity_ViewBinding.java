package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  private SpeedUpActivity target;

  public SpeedUpActivity_ViewBinding(SpeedUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {
    this.target = target;

    target.wifiSpeedResultAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_animation_view, StringFog.decrypt(""), LottieAnimationView.class);
    target.tvWifiSpeedUpState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_up_state, StringFog.decrypt(""), TextView.class);
    target.ivCleanMemory = Utils.findRequiredViewAsType(source, R.id.iv_clean_memory, StringFog.decrypt(""), ImageView.class);
    target.ivWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal_enhancement, StringFog.decrypt(""), ImageView.class);
    target.ivAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_channel, StringFog.decrypt(""), ImageView.class);
    target.tvCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, StringFog.decrypt(""), TextView.class);
    target.llCleanMemory = Utils.findRequiredViewAsType(source, R.id.ll_clean_memory, StringFog.decrypt(""), LinearLayout.class);
    target.tvWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal_enhancement, StringFog.decrypt(""), TextView.class);
    target.llWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.ll_wifi_signal_enhancement, StringFog.decrypt(""), LinearLayout.class);
    target.tvAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_channel, StringFog.decrypt(""), TextView.class);
    target.llAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.ll_acceleration_channel, StringFog.decrypt(""), LinearLayout.class);
    target.ivDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.iv_double_channel_booster, StringFog.decrypt(""), ImageView.class);
    target.tvDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.tv_double_channel_booster, StringFog.decrypt(""), TextView.class);
    target.llDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.ll_double_channel_booster, StringFog.decrypt(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedUpActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.wifiSpeedResultAnimationView = null;
    target.tvWifiSpeedUpState = null;
    target.ivCleanMemory = null;
    target.ivWifiSignalEnhancement = null;
    target.ivAccelerationChannel = null;
    target.tvCleanMemory = null;
    target.llCleanMemory = null;
    target.tvWifiSignalEnhancement = null;
    target.llWifiSignalEnhancement = null;
    target.tvAccelerationChannel = null;
    target.llAccelerationChannel = null;
    target.ivDoubleChannelBooster = null;
    target.tvDoubleChannelBooster = null;
    target.llDoubleChannelBooster = null;
  }
}
