package com.cysavik.yangguang.model

import android.app.Activity
import android.view.View
import com.cysavik.yangguang.R
import com.cysavik.yangguang.ui.activity.BatteryOptimizationActivity
import com.cysavik.yangguang.ui.activity.CPUCoolActivity
import com.cysavik.yangguang.ui.activity.MemoryCleanActivity
import com.cysavik.yangguang.ui.activity.NotificationActivity
import com.cysavik.yangguang.ui.activity.ResidueCleanActivity
import com.cysavik.yangguang.ui.activity.TikTokActivity
import com.cysavik.yangguang.ui.activity.VibrateActivity
import com.cysavik.yangguang.ui.activity.VirusScanningActivity
import com.cysavik.yangguang.ui.activity.VolumeActivity
import com.cysavik.yangguang.ui.activity.WifiSpeedScannerActivity
import com.cysavik.yangguang.ui.activity.im.WXScanActivity
import com.cysavik.yangguang.utils.bus.EventBusMessage
import com.cysavik.yangguang.utils.bus.EventType
import org.greenrobot.eventbus.EventBus

class MainAdapterEntity(
    val title: String,
    val subTitle: String,
    val btnText: String,
    val icon: Int,
    val bubleVisible: Int,
    val type: Int,
    val itemViewClick: (Activity) -> Unit,
    val btnClick: (Activity) -> Unit
) {

    companion object {

        private const val TYPE_FEATURE = 0
        const val TYPE_ADS = 1

        private fun feature(title: String, subTitle: String, btnText: String, icon: Int, bubble: Boolean,
                            open: (Activity) -> Unit) =
            MainAdapterEntity(title, subTitle, btnText, icon, if (bubble) View.VISIBLE else View.GONE,
                TYPE_FEATURE, open, open)

        @JvmStatic
        fun initDatas(): List<MainAdapterEntity> = listOf(
            feature("Memory boost", "Free memory to speed up your phone", "Boost",
                R.drawable.ic_complete_memory_clean, true) { MemoryCleanActivity.start(it) },
            feature("CPU cooler", "Stop apps that heat your CPU", "Cool",
                R.drawable.ic_complete_cpu_cool, false) { CPUCoolActivity.start(it) },
            feature("Battery saver", "Stop apps that drain your battery", "Save",
                R.drawable.ic_complete_battery_opt, false) { BatteryOptimizationActivity.start(it) },
            MainAdapterEntity("", "", "", 0, View.GONE, TYPE_ADS, {}, {}),
            feature("Notification clean", "Clear notifications you don't need", "Clean",
                R.mipmap.ic_tool_notify, false) { NotificationActivity.start(it) },
            feature("Short video clean", "Clear cached short videos", "Clean",
                R.drawable.main_item_video, false) { TikTokActivity.start(it) },
            feature("WeChat clean", "Clear WeChat cache", "Clean",
                R.mipmap.ic_tool_wechat, false) { WXScanActivity.start(it) },
            feature("Virus scan", "Scan your phone for risks", "Scan",
                R.mipmap.main_item_virus, true) { VirusScanningActivity.start(it) },
            feature("Wi-Fi speed test", "Test and speed up your network", "Test",
                R.mipmap.wifi_speed_ok, false) { WifiSpeedScannerActivity.start(it) },
            feature("Volume boost", "Make your speaker louder", "Boost",
                R.mipmap.ic_tool_volume, false) { VolumeActivity.start(it) },
            feature("Residue clean", "Clear files left by removed apps", "Clean",
                R.mipmap.tools_three_rubbish_bg, false) { ResidueCleanActivity.start(it) },
            feature("Speaker clean", "Shake dust out of your speaker", "Clean",
                R.drawable.main_item_vibrate, false) { VibrateActivity.start(it) },
            feature("More tools", "All cleaning tools in one place", "Open",
                R.mipmap.ic_tab_tools_selected, false) {
                EventBus.getDefault().post(EventBusMessage<Any, Any>(EventType.MAIN_ADAPTER_MORE_TOOLS, null))
            }
        )
    }
}
