package com.cysavik.yangguang.base.ext

import android.app.Activity
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
fun Activity.fullScreen() {
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_FULLSCREEN
}
