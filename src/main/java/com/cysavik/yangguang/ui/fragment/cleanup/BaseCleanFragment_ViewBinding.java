package com.cysavik.yangguang.ui.fragment.cleanup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysavik.yangguang.R;

public class BaseCleanFragment_ViewBinding implements Unbinder {
  private BaseCleanFragment target;

  private View saveToView;

  private View deleteSelectedView;

  public BaseCleanFragment_ViewBinding(final BaseCleanFragment target, View source) {
    this.target = target;

    View view;
    target.deleteSuggest = Utils.findRequiredViewAsType(source, R.id.deleteSuggest, "field 'deleteSuggest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveTo, "field 'saveTo' and method 'onSaveClick'");
    target.saveTo = view;
    saveToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    target.bottomActionContainer = Utils.findRequiredView(source, R.id.bottomActionContainer, "field 'bottomActionContainer'");
    target.noContentContainer = Utils.findRequiredView(source, R.id.noContentContainer, "field 'noContentContainer'");
    target.fileList = Utils.findRequiredViewAsType(source, R.id.fileList, "field 'fileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.deleteSelected, "method 'onDeleteClick'");
    deleteSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteSuggest = null;
    target.saveTo = null;
    target.bottomActionContainer = null;
    target.noContentContainer = null;
    target.fileList = null;

    saveToView.setOnClickListener(null);
    saveToView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
  }
}
