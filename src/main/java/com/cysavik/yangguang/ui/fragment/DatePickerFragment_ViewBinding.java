package com.cysavik.yangguang.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.MonthCalendar;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

public final class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  public DatePickerFragment_ViewBinding(DatePickerFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, StringFog.decrypt(""), AppCompatTextView.class);
    target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.data_picker, StringFog.decrypt(""), MonthCalendar.class);
  }

  @Override
  public void unbind() {
    DatePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.tvDate = null;
    target.monthCalendar = null;
  }
}
