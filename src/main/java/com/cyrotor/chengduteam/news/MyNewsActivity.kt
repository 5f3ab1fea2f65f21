/*
 * Shows a news screen that opens in its empty state, with a no-news message under the my_news
 * title. Tapping the success view shows a toast and sends a broadcast whose action is the
 * logout_info string. The companion starter opens the screen from a given Context.
 */
package com.cyrotor.chengduteam.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.UIUtils

class MyNewsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_news)
        showEmptyView()
        mTvUititle.text=getString(R.string.my_news)
        setEmpytTextViewInfo(getString(R.string.current_not_news))
        successView.setOnClickListener {
            ToastUtils.show("新版本了")
            ///发送退出账户广播
            val intent=Intent()
            intent.action=UIUtils.getString(R.string.logout_info)
            sendBroadcast(intent)
        }
    }
    companion object{
        fun startActivity(context: Context){
            context.startActivity(Intent(context,MyNewsActivity::class.java))
        }
    }
}
