package com.cysavik.yangguang.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class TikTokFinishActivity_ViewBinding implements Unbinder {
  private TikTokFinishActivity target;

  private View view7f0a03f4;

  public TikTokFinishActivity_ViewBinding(TikTokFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TikTokFinishActivity_ViewBinding(final TikTokFinishActivity target, View source) {
    this.target = target;

    View view;
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, StringFog.decrypt(""), TextView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, StringFog.decrypt(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, StringFog.decrypt(""));
    target.shareButton = Utils.castView(view, R.id.ll_share, StringFog.decrypt(""), RelativeLayout.class);
    view7f0a03f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTo();
      }
    });
    target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, StringFog.decrypt(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TikTokFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.bigTitle = null;
    target.smallTitle = null;
    target.shareButton = null;
    target.mAdsLayout = null;

    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
  }
}
