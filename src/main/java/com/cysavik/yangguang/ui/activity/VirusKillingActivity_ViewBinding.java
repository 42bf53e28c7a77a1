package com.cysavik.yangguang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

public class VirusKillingActivity_ViewBinding implements Unbinder {
  private VirusKillingActivity target;

  private View view7f0a012a;

  public VirusKillingActivity_ViewBinding(VirusKillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VirusKillingActivity_ViewBinding(final VirusKillingActivity target, View source) {
    this.target = target;

    View view;
    target.virusResultList = Utils.findRequiredViewAsType(source, R.id.virus_result_list, StringFog.decrypt(""), LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.deal_all_btn, StringFog.decrypt(""));
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDealAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    VirusKillingActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.virusResultList = null;

    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
  }
}
