/*
 * Collects feedback text and submits it. The confirm button trims the input and rejects blank text
 * with a toast. Otherwise it shows a loading dialog and passes the text to a new
 * FeedBackPresenter, which reports back through updateFeedBackSuccess or upateFeedBackFailed. Both
 * callbacks close the dialog.
 */
package com.cyrotor.chengduteam.my.feedback

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.my.feedback.contract.FeedBackContract
import com.cyrotor.chengduteam.my.feedback.presenter.FeedBackPresenter
import com.cyrotor.chengduteam.utils.ToastUtils
import kotterknife.bindOptionalView
import kotterknife.bindView

class FeedBackActivity : BaseActivity(),FeedBackContract.View {

    private val etFeedBack: EditText by bindView(R.id.etFeedBack)
    private val ctvConfirme: TextView? by bindOptionalView(R.id.ctvConfirme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        openLoadingSuccessAnim = false
        showSuccessView()

        mTvUititle.text = getString(R.string.feed_back)

        ctvConfirme!!.setOnClickListener {
            val s2 = etFeedBack.text.toString().trim()
            // Whitespace-only input is empty after trim, so it takes the toast branch and nothing
            // is sent.
            if (s2 == null || s2.isBlank()) {
                ToastUtils.show("请输入投诉与建议")
            } else {
                val presenter = FeedBackPresenter(this)
                showLoadingDialog()
                presenter.updateFeedBackBean(s2)
            }
        }
    }

    /**
     * Closes the dialog, then shows the message the presenter returned.
     */
    override fun updateFeedBackSuccess(msg: String) {
        closeLoadingDialog()
        ToastUtils.show(msg)
    }

    override fun upateFeedBackFailed() {
        closeLoadingDialog()
    }
}
