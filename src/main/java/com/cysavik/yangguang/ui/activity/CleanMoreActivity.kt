package com.cysavik.yangguang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysavik.yangguang.R
import com.cysavik.yangguang.base.BaseActivity
import com.cysavik.yangguang.bi.track.page.ClickAction
import com.cysavik.yangguang.bi.track.page.PageClickType
import com.cysavik.yangguang.bi.track.page.PageTrackUtils
import com.cysavik.yangguang.ui.activity.im.QQScanActivity
import com.cysavik.yangguang.ui.activity.im.WXScanActivity

/**
 * 更多清理: the home card's "all checked" screen, a row for each further feature
 */
class CleanMoreActivity : BaseActivity() {

    private class Feature(val titleRes: Int, val clickAction: String, val launch: (Activity) -> Unit)

    private val features = listOf(
        Feature(R.string.virus_title, ClickAction.CLEAN_MORE_VIRUS_ACTION) { VirusScanningActivity.start(it) },
        Feature(R.string.ram_title, ClickAction.CLEAN_MORE_SPEED_ACTION) { MemoryCleanActivity.start(it) },
        Feature(R.string.notification_clean_title, ClickAction.CLEAN_MORE_NOTIFI_ACTION) { NotificationActivity.start(it) },
        Feature(R.string.ks_title, ClickAction.CLEAN_MORE_TIKTOK_ACTION) { TikTokActivity.start(it) },
        Feature(R.string.cpu_title, ClickAction.CLEAN_MORE_CPU_ACTION) { CPUCoolActivity.start(it) },
        Feature(R.string.image_clean_title, ClickAction.CLEAN_MORE_PIC_ACTION) { PictureScanningActivity.start(it) },
        Feature(R.string.wechat_title, ClickAction.CLEAN_MORE_WX_ACTION) { WXScanActivity.start(it) },
        Feature(R.string.wifi_speed, ClickAction.CLEAN_MORE_WIFI_ACTION) { WifiSpeedScannerActivity.start(it) },
        Feature(R.string.cache_title, ClickAction.CLEAN_MORE_RUBBISH_ACTION) { RubbishActivity.start(it) },
        Feature(R.string.water_melon_title, ClickAction.CLEAN_MORE_XIGUA_ACTION) { WaterMelonVideoActivity.start(it) },
        Feature(R.string.qq_title, ClickAction.CLEAN_MORE_QQ_ACTION) { QQScanActivity.start(it) }
    )

    override fun getLayoutId(): Int = R.layout.activity_clean_more

    override fun attachActivity() {
        showToolbarIcon()
        setToolbarTitle(getString(R.string.clean_more_title))
        val recyclerView = findViewById<RecyclerView>(R.id.rv_clean_more)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = FeatureAdapter()
    }

    private fun onFeatureClick(feature: Feature) {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.eventName, feature.clickAction)
        feature.launch(this)
    }

    private inner class FeatureAdapter : RecyclerView.Adapter<FeatureAdapter.Holder>() {

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val name: TextView = itemView.findViewById(R.id.tv_clean_more_name)!!
            val go: View = itemView.findViewById<View>(R.id.btn_clean_more_go)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_clean_more, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val feature = features[position]
            holder.name.setText(feature.titleRes)
            holder.itemView.setOnClickListener { onFeatureClick(feature) }
            holder.go.setOnClickListener { onFeatureClick(feature) }
        }

        override fun getItemCount(): Int = features.size
    }

    companion object {
        fun startAction(activity: Activity) {
            activity.startActivity(Intent(activity, CleanMoreActivity::class.java))
        }
    }
}
