/*
 * Shows the settings screen: the stored phone number, links to change the phone or unbind WeChat,
 * and a logout button. The phone text is set in onCreate and again in onStart, so a number changed
 * on the ChangePhone screen shows up on return. Logout sends a LogOutMode request, and its
 * callback reads the response's integer "code" to decide whether to leave.
 */
package com.cyrotor.chengduteam.my.settting

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.main.MainActivity
import com.cyrotor.chengduteam.my.changephone.ChangePhone
import com.cyrotor.chengduteam.my.presoncenter.UserUtils
import com.cyrotor.chengduteam.utils.JsonUtils
import kotterknife.bindView

class SettingActivity : BaseActivity() {
    private val bandWechat: TextView by bindView(R.id.bandWechat)
    private val rlboundWechat: RelativeLayout by bindView(R.id.rlboundWechat)
    private val crlBindPhone: RelativeLayout by bindView(R.id.rlBindPhone)
    private val tvPhone: TextView by bindView(R.id.tvPhone)
    private val tvExitLoguout: TextView by bindView(R.id.tvExitLoguout)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        showSuccessView()
        mTvUititle.text = getString(R.string.setting)
        var userUtils = UserUtils.getInstance()
        val phone = userUtils.phone
        tvPhone.text = phone
        crlBindPhone.setOnClickListener {
            var intent = Intent(this@SettingActivity, ChangePhone::class.java)
            startActivity(intent)

        }

        tvExitLoguout.setOnClickListener {
            var logOutMode = LogOutMode(false)
            logOutMode.setResultImp(object : HttpResultImp<String> {
                override fun onSuccess(id: Int, result: String) {
                    var integerData = JsonUtils.getIntegerData(result, "code")
                    // Code 200 and codes 10001 to 10004 all end the same way: open MainActivity,
                    // clear the login state in UserUtils and close this screen. Any other code
                    // leaves the user here, still logged in.
                    if (integerData == 200) {
                        // Here `it` is the clicked logout view; its context starts MainActivity.
                        MainActivity.start(it.context)
                        UserUtils.getInstance().setUserLoginOut()

                        finish()
                    } else if (integerData == 10003 || integerData == 10001 || integerData == 10002 || integerData == 10004) {
                        MainActivity.start(it.context)
                        UserUtils.getInstance().setUserLoginOut()

                        finish()
                    }

                }

                // Empty results and request errors are ignored, so the user stays on this screen.
                override fun onUpdateEmpty(emptyInfo: String) {
                }

                override fun onError() {


                }

            })
            logOutMode!!.loadData()
        }
        rlboundWechat.setOnClickListener {
            var textView =findViewById<TextView>(R.id.tvWatcher)
            // The unbind screen opens only when tvWatcher shows something other than "- -".
            if (textView.text.toString()!="- -" ){
                var intent = Intent(this@SettingActivity, UnbindWechat::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs each time the screen becomes visible, so the phone number is read again from UserUtils.
     */
    override fun onStart() {
        super.onStart()
        var userUtils = UserUtils.getInstance()
        val phone = userUtils.phone
        tvPhone.text = phone
    }


}
