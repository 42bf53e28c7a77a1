package com.cysavik.yangguang.ui.fragment

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.necer.calendar.BaseCalendar
import com.necer.calendar.MonthCalendar
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import com.cysavik.yangguang.R
import com.cysavik.yangguang.base.BaseFragment

import org.joda.time.LocalDate

class DatePickerFragment : BaseFragment() {

    override fun attachFragment() {
        monthCalendar.setOnCalendarChangedListener(object : OnCalendarChangedListener {
            override fun onCalendarChange(baseCalendar: BaseCalendar?, year: Int, month: Int, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior?) {
                // The listener may pass no date, in which case only year and month are shown.
                if (localDate != null)
                    // Month and day are printed as plain numbers without zero-padding, so
                    // single-digit values give strings of varying length.
                    tvDate.text = "$year-$month-${localDate.dayOfMonth}"
                else
                    tvDate.text = "$year-$month"
            }
        })
    }

    @BindView(R.id.data_picker)
    lateinit var monthCalendar: MonthCalendar

    @BindView(R.id.tv_date)
    lateinit var tvDate: AppCompatTextView

    override fun getLayoutId() = R.layout.fragment_datepicker
}
