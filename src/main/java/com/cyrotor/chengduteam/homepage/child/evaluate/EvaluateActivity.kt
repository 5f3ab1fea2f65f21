/*
 * Shows a refreshable, paged list of evaluations for one id, with a header bean from the caller
 * placed first. startActivity packs the id and the header into the intent, and onCreate reads them
 * back, builds the presenter with the id and requests the current page. The base class uses the
 * overridden getters for the adapter, layout manager and list view, and passes each loaded page to
 * onListDataSuccess.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseRefreshActivity
import com.cyrotor.chengduteam.base.ui.RefreshInterface
import com.cyrotor.chengduteam.homepage.child.evaluate.adapter.EvaluateAdapter
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean
import com.cyrotor.chengduteam.homepage.child.evaluate.contract.EvaluateContract
import com.cyrotor.chengduteam.homepage.child.evaluate.presenter.EvaluatePresenter
import com.example.xrecyclerview.XRecyclerView

import kotterknife.bindView

class EvaluateActivity : BaseRefreshActivity<EvaluateBean>(), EvaluateContract.View {

    private val rlevaluate : XRecyclerView by bindView(R.id.rlevaluate)

    private lateinit var  preser : EvaluatePresenter

    /**
     * Set in onCreate from the intent. It must be initialized before the first page arrives, or
     * the lateinit read in onListDataSuccess throws.
     */
    private lateinit var titleBean: EvaluateBean

    companion object {
        @JvmStatic
        fun startActivity(context: Context, id: String, bean: EvaluateBean) {
            val intent = Intent(context, EvaluateActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate)
        mTvUititle.setText(this.getString(R.string.yonghu_pingjia))
        // The cast throws if the extra is missing or is not an EvaluateBean, so callers are
        // expected to start this screen through startActivity.
        titleBean = intent.getSerializableExtra("data") as EvaluateBean
        val idKey = intent.getStringExtra("id")
        preser = EvaluatePresenter(this, idKey)
        preser.doRefresh(pageNumber)
        showLoading()
    }


    override fun getAdapter(list: MutableList<EvaluateBean>?): BaseQuickAdapter<*,*> {
        return EvaluateAdapter(list)
    }

    override fun onListDataSuccess(list: MutableList<EvaluateBean>?) {
        // the first page starts with the header item passed in by the caller
        if(pageNumber==1) {
            // The !! throws if the first page is delivered as null.
            list!!.add(0, titleBean)
        }
        super.onListDataSuccess(list)
    }

    override fun getPreser(): RefreshInterface {
        return preser
    }
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        return layoutManager
    }

    override fun getRecyclerView(): XRecyclerView {
        return rlevaluate
    }
    override fun onListDataAllEmpty() {
        super.onListDataAllEmpty()
        // Called after super, so this message is applied after any empty-state handling in the
        // base class.
        setEmpytTextViewInfo(getString(R.string.evaluate_empty_info))
    }

}
