package com.cysavik.yangguang.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View llUserPermissionView;

  private View llFeedView;

  private View llSettingView;

  private View llRightView;

  private View llUserView;

  private View llPermissionView;

  private View getRedPacketView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, StringFog.decrypt(""), TextView.class);
    target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, StringFog.decrypt(""), RelativeLayout.class);
    target.autoAccelerateSwitch = Utils.findRequiredViewAsType(source, R.id.autoAccelerateSwitch, StringFog.decrypt(""), SwitchCompat.class);
    target.switchAutoNotify = Utils.findRequiredViewAsType(source, R.id.switch_auto_notify, StringFog.decrypt(""), SwitchCompat.class);
    target.switchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, StringFog.decrypt(""), SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_user_permission, StringFog.decrypt(""));
    target.llUserPermission = view;
    llUserPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userPermissionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed, StringFog.decrypt(""));
    llFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, StringFog.decrypt(""));
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, StringFog.decrypt(""));
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, StringFog.decrypt(""));
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, StringFog.decrypt(""));
    llPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissionQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_red_packet, StringFog.decrypt(""));
    getRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedPacket();
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null)  throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.tvNum = null;
    target.mAdsLayout = null;
    target.autoAccelerateSwitch = null;
    target.switchAutoNotify = null;
    target.switchNotify = null;
    target.llUserPermission = null;

    llUserPermissionView.setOnClickListener(null);
    llUserPermissionView = null;
    llFeedView.setOnClickListener(null);
    llFeedView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llPermissionView.setOnClickListener(null);
    llPermissionView = null;
    getRedPacketView.setOnClickListener(null);
    getRedPacketView = null;
  }
}
