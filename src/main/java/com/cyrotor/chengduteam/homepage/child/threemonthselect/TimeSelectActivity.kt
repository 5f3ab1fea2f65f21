/*
 * A pop-up screen for picking a start day and an end day from a seven-column calendar grid, which
 * hands the chosen range back to the caller. The companion starts it for a result and passes the
 * current range as an extra. onResume asks TimePreser for the day list, which arrives in
 * onPreserTimeSuccess, where the grid and tap handling are built. Taps record up to two positions
 * in preser.selectType and mark the earlier day 1 and the later day 2. Confirm reads the adapter's
 * selectTime and returns it with result code 6.
 */
package com.cyrotor.chengduteam.homepage.child.threemonthselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.threemonthselect.adapter.TimeSelectAdapter
import com.cyrotor.chengduteam.homepage.child.threemonthselect.bean.TimeSelectBean
import com.cyrotor.chengduteam.homepage.child.threemonthselect.preser.TimePreser
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.OnAnimFinish
import com.cyrotor.chengduteam.utils.StatusBarUtil
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils

import kotterknife.bindView

/**
 * 时间选择页面
 */
class TimeSelectActivity : BaseActivity(), TimePreser.onPreserTimeSuccess, OnAnimFinish {
    private val timeSelectBottomGroup by bindView<LinearLayout>(R.id.timeSelectBottomGroup)
    private val ctvConfirme by bindView<TextView>(R.id.ctvConfirme)
    private val cViewFinish by bindView<View>(R.id.cViewFinish)
    private val cflClose by bindView<FrameLayout>(R.id.cflClose)
    private val recyclerView by bindView<RecyclerView>(R.id.recyclerView)
    private lateinit var preser: TimePreser
    /**
     * Range given by the caller, compared on confirm with the adapter's selectTime to tell whether
     * anything changed.
     */
    private lateinit var firstSelectTime: String
    /**
     * Assigned only in onPreserTimeSuccess, and doSelectTime reads it, so confirm depends on the
     * data callback having run.
     */
    private lateinit var adapter: TimeSelectAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        openLoadingSuccessAnim = false
        isneedFitSystemWindows = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_month_select)
        showSuccessView()
        hideTitle()
        initView()
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
    }

    private fun initView() {
        firstSelectTime = intent.getStringExtra("selectTime")
        cViewFinish.setOnClickListener {
            finish()
        }
        cflClose.setOnClickListener {
            finish()
        }
        ctvConfirme.setOnClickListener {
            doSelectTime()
        }
        LogUtils.e("timeSelctActivity first", firstSelectTime)
    }

    override fun onResume() {
        super.onResume()
        // A new presenter is built on every resume, so the day list is requested again with the
        // range the caller first gave.
        preser = TimePreser(this)
        preser.getTimSelectData(firstSelectTime)
    }

    private fun doSelectTime() {
        // An unchanged range closes the screen without setting a result.
        if (firstSelectTime.equals(adapter.selectTime)) {
            finish()
        } else {
            // selectTime is split on "_" into start and end, so "a_b" gives start "a" and end "b",
            // and a blank half means only one day was picked, which shows a toast instead.
            val list = adapter.selectTime.split("_")
            var startTime = list[0]
            var endTime = list[1]
            if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
                ToastUtils.show(getString(R.string.no_select_lieve_time))
            } else {
                LogUtils.e("selectTime******" + list)
                val intent = Intent()
                intent.putExtra("select_time", "$startTime" + "_" + endTime)
                // Result code 6 and the "select_time" extra are what the caller's onActivityResult
                // receives.
                setResult(6, intent)
                finish()
            }
        }
    }

    override fun finish() {
        // Hides the dim overlay before leaving.
        cViewFinish.visibility = View.INVISIBLE
        super.finish()
        // Runs after super.finish so the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close)
    }

    override fun onPreserTimeSuccess(datas: List<TimeSelectBean>?) {
        showSuccessView()
        adapter = TimeSelectAdapter(datas)
        // Seven spans per row, one per weekday column.
        val layoutManager = GridLayoutManager(this, 7)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The presenter decides whether the grid starts scrolled to position 28.
        if (preser.isNeedScroll) {
            recyclerView.scrollToPosition(28)
        }
        TrahsAnimShowUtils.showTransLationAnim(timeSelectBottomGroup, cViewFinish)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of type 1 fill all 7 spans of a row, and every other item takes one cell.
                if (datas!![position].itemType == 1) {
                    return 7
                }
                return 1
            }

        }

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val bean = datas!![i]
                // Taps on cells with no day or on out-of-time days do nothing.
                if (bean.day.isNullOrEmpty() || bean.isOutTime) {
                } else {
                    // A third tap clears both marks and starts a new range.
                    if (preser.selectType.size == 2) {
                        datas.get(preser.selectType[0]).selectType = 0
                        datas.get(preser.selectType[1]).selectType = 0
                        preser.selectType.clear()
                    }
                    when {
                        // Trace: tapping 10 marks it 1. Tapping 5 then makes 10 the end (2) and 5
                        // the start (1), and the list holds [10, 5]. A tap on 20 resets both and
                        // marks 20 as 1.
                        preser.selectType.size == 0 -> {
                            datas[i].selectType = 1
                            ToastUtils.show(getString(R.string.qingxuznezelidianshijan))
                        }
                        i > preser.selectType[0] -> datas[i].selectType = 2
                        else -> {
                            datas[preser.selectType[0]].selectType = 2
                            datas[i].selectType = 1
                        }
                    }
                    preser.selectType.add(i)
                    // A full refresh is used because up to four cells may change state in one tap.
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    /**
     * Nothing is done when the bottom panel animation ends.
     */
    override fun onAnimFinish() {
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Activity, requestCode: Int, selectTime: String) {
            val intent = Intent(context, TimeSelectActivity::class.java)
            intent.putExtra("selectTime", selectTime)
            context.startActivityForResult(intent, requestCode)
            // Opening animation applied right after the launch so the screen slides in.
            context.overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
        }

    }
}
