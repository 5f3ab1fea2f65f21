/*
 * Shows a start screen that loads log and config data, asks for a privacy choice once, and after a
 * two-second countdown opens the next screen. If the stored choice is 0, the dialog is shown
 * instead of the countdown. Either answer stores its value and starts the countdown. onStop
 * cancels the countdown and onRestart starts it afresh.
 */
package com.cyrotor.chengduteam.base.start

import android.content.Intent
import android.os.Bundle

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.mode.ConfigPreser
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.main.MainActivity
import com.cyrotor.chengduteam.my.presoncenter.UserUtils
import com.cyrotor.chengduteam.utils.PrefUtils
import com.cyrotor.chengduteam.utils.ToastUtils

class StartActivity : BaseActivity() {

    private var timer: android.os.CountDownTimer? = null
    private var confiPreser: ConfigPreser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        showSuccessView()
        hideTitle()
        // Failures while loading log or config data only show a toast, and the start flow goes on
        // either way.
        try {
            val appLogMode = AppLogMode(false)
            appLogMode.loadData()
            confiPreser = ConfigPreser()
            confiPreser!!.getConfigData("useCache")
        } catch (e: Exception) {
            ToastUtils.show(e.message)
        }

        isPrivacy= PrefUtils.getIntValue(KEY_IS_PRIVACY)
        if(isPrivacy==0){
            showPrivacy()
        }else{
            startTimer()
        }
    }

    // 0: not answered yet, 1: agreed, 2: declined
    private var isPrivacy =0
    fun startTimer() {
        timer = object : android.os.CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                    startActivity()
            }
        }
        timer?.start()
    }

    /**
     * Cancelling here stops a hidden screen from launching the next one; onRestart then runs a
     * full new countdown.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
        timer = null
    }

    override fun onRestart() {
        super.onRestart()
        // While the answer is still 0, the privacy dialog owns the flow, so no countdown is
        // restarted.
        if (isPrivacy != 0) {
            startTimer()
        }
    }

    private fun startActivity() {
        // Opens MainActivity when isFristEnter returns true, otherwise IntudurceActivity; finish()
        // drops the start screen either way.
        if(UserUtils.getInstance().isFristEnter()){
            MainActivity.start(this)
        }else{
            startActivity(Intent(this, IntudurceActivity::class.java))
        }
        finish()
    }


    private fun showPrivacy() {
        val dialog = AppPrivacyProtocolDialog(this)
        dialog.setListener(object : AppPrivacyProtocolDialog.OnButtonClick {
            override fun onAgree() {
               isPrivacy= 1
                PrefUtils.putInt(KEY_IS_PRIVACY,isPrivacy)
                startTimer()
            }

            override fun onDisAgree() {
                isPrivacy= 2
                PrefUtils.putInt(KEY_IS_PRIVACY,isPrivacy)
                startTimer()
            }

        })
        dialog.showDialog()
    }
}
