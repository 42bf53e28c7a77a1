package com.cysavik.yangguang.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.mediation.tiktok.ads.FAdsInterstitialFull
import com.mediation.tiktok.ads.FAdsInterstitialFullListener
import com.cysavik.yangguang.R
import com.cysavik.yangguang.StringFog
import com.cysavik.yangguang.adapter.ResidueCleanAdapter
import com.cysavik.yangguang.bi.track.page.PageClickType
import com.cysavik.yangguang.bi.track.page.PageTrackUtils
import com.cysavik.yangguang.presenter.ResiduCleanPresenter
import com.cysavik.yangguang.ui.activity.permission.OverlayActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit

class ResidueCleanActivity : AppCompatActivity(), ResidueCleanAdapter.ItemClickListener {

    @BindView(R.id.btn_action)
    lateinit var btnAction: Button

    @BindView(R.id.select_all)
    lateinit var selectAll: CheckBox

    @BindView(R.id.parentTitle)
    lateinit var parentTitle: AppCompatTextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.back)
    lateinit var back: AppCompatImageView

    @BindView(R.id.txt_scanner)
    lateinit var txtScanner: AppCompatTextView

    private var isSelect = true

    private val adapter: ResidueCleanAdapter by lazy {
        ResidueCleanAdapter(presenter.initAdapterData)
    }

    private val presenter: ResiduCleanPresenter by lazy {
        ResiduCleanPresenter()
    }

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_residue_rubbish)
        ButterKnife.bind(this)
        initTopBar()
        scannerTxt()
        back.setOnClickListener { finish() }
        parentTitle.text = resources.getString(R.string.residuerubbish_title)
        recyclerView.adapter = adapter
        selectAll.setOnCheckedChangeListener { _, isChecked -> selectAllChange(isChecked) }
        btnAction.setOnClickListener { cleanAction() }
        adapter.setOnItemClickListener(this)
        showAds()
    }

    private fun showAds() {
        // Both a failed show and a closed ad call changeUI, so the scan always ends and the list
        // is refreshed whether or not an ad was displayed.
        FAdsInterstitialFull.show(this, StringFog.decrypt("XgBrMgZdMwII"), object : FAdsInterstitialFullListener {
            override fun onInterstitialAdShowFailed(errorMessage: String) {
                changeUI()
            }

            override fun onInterstitialAdClosed() {
                changeUI()
            }
        })
    }

    private fun cleanAction() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.eventName,StringFog.decrypt("iZ7S5aX254i1iKCELteb5NXUsdaItdf/tr+Oudn9ng=="))
        // The clean only runs at once when OverlayActivity.start returns true; otherwise it is
        // resumed from onActivityResult when OverlayActivity.REQUEST_CODE comes back RESULT_OK.
        if (OverlayActivity.start(this)) {
            doOnCleanAction()
        }
    }

    private fun doOnCleanAction() {
        if (isSelect()) {
            val selectNumber = selectNumber()
            // Nothing happens when no item is checked, so the complete screen never opens with a
            // count of 0.
            if (selectNumber > 0) {
                CompleteActivity.startWithFinish(this, selectNumber)
            }
        }
    }

    private fun isSelectAll(): Boolean {
        // With an empty list this gives 0 == 0, so it counts as all selected.
        return selectNumber() == adapter.list.size
    }

    private fun selectNumber(): Int {
        var selectNumber = 0
        for (model in adapter.list) {
            if (model.checked) {
                selectNumber++
            }
        }
        return selectNumber
    }

    private fun selectAllChange(isChecked: Boolean) {
        // The box going off because an item was unchecked keeps the other items as they are.
        if (!isChecked && !isSelectAll()) return
        // Checks or clears every item; the button turns blue or gray to match.
        for (model in adapter.list) {
            model.checked = isChecked
        }
        adapter.notifyDataSetChanged()

        btnAction.background = if (isChecked) resources.getDrawable(R.drawable.btn_blue_24_background, null) else resources.getDrawable(R.drawable.btn_gray_24_background, null)
    }

    private fun isSelect(): Boolean {
        var isSelect = false
        for (model in adapter.list) {
            if (model.checked) {
                isSelect = true
            }
        }
        return isSelect
    }

    private fun changeUI() {
        // Stops the scanning ticker so the path label no longer changes once the result list is
        // shown.
        if (disposable != null) {
            disposable!!.dispose()
        }
        btnAction.background = ContextCompat.getDrawable(this, R.drawable.btn_blue_24_background)
        adapter.setList(presenter.getAdapterChangeData(this@ResidueCleanActivity), false)
    }

    private fun initTopBar() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun scannerTxt() {
        val filePath = presenter.getAppFiles(this@ResidueCleanActivity)

        if (filePath != null && filePath.isNotEmpty() && filePath.size > 0) {
            // Shows one randomly picked path right away, so the label has text before the first
            // ticker emission lands.
            txtScanner.text = StringFog.decrypt("ibny5L/g56a3i4u0OQ==") + filePath[randInt(0, filePath.size - 1)]

            // Swaps the shown path every 100 ms on the main thread until changeUI or onDestroy
            // disposes it; the first tick fires at once because the initial delay is 0.
            disposable = Flowable
                    .interval(0, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        txtScanner.text = StringFog.decrypt("ibny5L/g56a3i4u0OQ==") + filePath[randInt(0, filePath.size - 1)]
                    }
        }
    }

    /**
     * Both bounds are inclusive, e.g. randInt(0, 4) gives 0 to 4. max must be at least min, or
     * nextInt throws on a bound of 0 or less.
     */
    fun randInt(min: Int, max: Int): Int {

        // Usually this can be a field rather than a method variable
        val rand = Random()

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt(max - min + 1) + min
    }

    override fun onClickListener(view: View, position: Int) {
        // Flips the tapped item, then updates the select-all box and the button colour from the
        // new state.
        adapter.list[position].checked = !adapter.list[position].checked
        // The refresh is posted instead of run inside the click callback, so the list is not
        // redrawn while it is still handling the tap.
        view.post { adapter.notifyDataSetChanged() }
        isSelect = isSelect()
        // Setting this fires the select-all listener, which leaves the items alone when the box goes
        // off because not all of them are checked.
        selectAll.isChecked = isSelectAll()
        btnAction.background = if (isSelect) resources.getDrawable(R.drawable.btn_blue_24_background, null) else resources.getDrawable(R.drawable.btn_gray_24_background, null)
    }

    override fun onDestroy() {
        // Disposes the ticker so it stops updating the views of a destroyed activity.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OverlayActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            doOnCleanAction()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ResidueCleanActivity::class.java))
        }
    }
}
