package com.cysavik.yangguang.utils

import java.util.Calendar

/**
 * Whether [time] (a System.currentTimeMillis() value the app stored) falls on today. 0 means "never stored".
 * Compared against the same clock the app writes with (System.currentTimeMillis), not the framework's
 * clock that android.text.format.DateUtils.isToday reads.
 */
fun isToday(time: Long): Boolean {
    if (time <= 0L) return false
    val then = Calendar.getInstance().apply { timeInMillis = time }
    val now = Calendar.getInstance()
    return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
        then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}
