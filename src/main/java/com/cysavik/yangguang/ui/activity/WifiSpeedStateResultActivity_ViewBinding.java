package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.button.RoundButton;
import com.cysavik.yangguang.views.progress.RHorizontalProgressBar;

public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
  private WifiSpeedStateResultActivity target;

  private View gameDelayButton;

  private View videoDelayButton;

  public WifiSpeedStateResultActivity_ViewBinding(WifiSpeedStateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSpeedStateResultActivity_ViewBinding(final WifiSpeedStateResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.wifiSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_value, StringFog.decrypt(""), TextView.class);
    target.wifiSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_title, StringFog.decrypt(""), TextView.class);
    target.wifiSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_content, StringFog.decrypt(""), TextView.class);
    target.wifiSpeedTotalDelay = Utils.findRequiredViewAsType(source, R.id.wifi_speed_total_delay, StringFog.decrypt(""), TextView.class);
    target.tvRouterDelay = Utils.findRequiredViewAsType(source, R.id.tv_router_delay, StringFog.decrypt(""), TextView.class);
    target.tvCommunityDelay = Utils.findRequiredViewAsType(source, R.id.tv_community_delay, StringFog.decrypt(""), TextView.class);
    target.tvTotalDelay = Utils.findRequiredViewAsType(source, R.id.tv_total_delay, StringFog.decrypt(""), TextView.class);
    target.wifiSpeedDelayContainer = Utils.findRequiredViewAsType(source, R.id.wifi_speed_delay_container, StringFog.decrypt(""), LinearLayout.class);
    target.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_title, StringFog.decrypt(""), TextView.class);
    target.ivVideoSpeedIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_speed_icon, StringFog.decrypt(""), ImageView.class);
    target.tvVideoSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_content, StringFog.decrypt(""), TextView.class);
    target.tvVideoSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_value, StringFog.decrypt(""), TextView.class);
    target.videoSpeedContainer = Utils.findRequiredViewAsType(source, R.id.video_speed_container, StringFog.decrypt(""), LinearLayout.class);
    target.pbVideoSpeedResult = Utils.findRequiredViewAsType(source, R.id.pb_video_speed_result, StringFog.decrypt(""), RHorizontalProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_game_delay_speed_up, StringFog.decrypt(""));
    target.btnStartSpeedup = Utils.castView(view, R.id.btn_game_delay_speed_up, StringFog.decrypt(""), RoundButton.class);
    gameDelayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startGameSpeedUpActivity();
      }
    });
    target.rlWifiSpeedAds = Utils.findRequiredViewAsType(source, R.id.rl_wifi_speed_ads, StringFog.decrypt(""), RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_video_delay_speed_up, StringFog.decrypt(""));
    target.btnVideoDelaySpeedUp = Utils.castView(view, R.id.btn_video_delay_speed_up, StringFog.decrypt(""), RoundButton.class);
    videoDelayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startVideoSpeedUpActivity();
      }
    });
  }

  @Override
  public void unbind() {
    WifiSpeedStateResultActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.wifiSpeedResultValue = null;
    target.wifiSpeedResultTitle = null;
    target.wifiSpeedResultContent = null;
    target.wifiSpeedTotalDelay = null;
    target.tvRouterDelay = null;
    target.tvCommunityDelay = null;
    target.tvTotalDelay = null;
    target.wifiSpeedDelayContainer = null;
    target.tvVideoSpeedResultTitle = null;
    target.ivVideoSpeedIcon = null;
    target.tvVideoSpeedResultContent = null;
    target.tvVideoSpeedResultValue = null;
    target.videoSpeedContainer = null;
    target.pbVideoSpeedResult = null;
    target.btnStartSpeedup = null;
    target.rlWifiSpeedAds = null;
    target.btnVideoDelaySpeedUp = null;

    gameDelayButton.setOnClickListener(null);
    gameDelayButton = null;
    videoDelayButton.setOnClickListener(null);
    videoDelayButton = null;
  }
}
