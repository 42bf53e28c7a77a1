package com.cysavik.yangguang.utils

import android.text.format.DateUtils

fun isToday(time: Long): Boolean = DateUtils.isToday(time)
