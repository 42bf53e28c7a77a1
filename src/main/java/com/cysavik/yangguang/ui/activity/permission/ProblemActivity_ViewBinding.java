package com.cysavik.yangguang.ui.activity.permission;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View agreeBtn;

  private View cancelBtn;

  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, StringFog.decrypt(""), WebView.class);
    view = Utils.findRequiredView(source, R.id.agreeBtn, StringFog.decrypt(""));
    agreeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, StringFog.decrypt(""));
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.webView = null;

    agreeBtn.setOnClickListener(null);
    agreeBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
  }
}
