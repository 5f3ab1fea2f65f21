/*
 * Changes the signed-in account's phone number. A code is requested for the new number, the user
 * enters it, and ChangePhonePresenter reports back through the View callbacks. Countdown ticks
 * arrive as broadcasts on the action named by R.string.change_phone_services. SmsCodeReceiver
 * shows them on the send button and drives isSendSmsCodeTimeFinish. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.cyrotor.chengduteam.my.changephone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.my.changephone.contract.ChangePhoneContract
import com.cyrotor.chengduteam.my.changephone.presenter.ChangePhonePresenter
import com.cyrotor.chengduteam.my.presoncenter.UserUtils
import com.cyrotor.chengduteam.utils.NetUtils
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.UIUtils
import kotterknife.bindView

class ChangePhone : BaseActivity(), View.OnClickListener, ChangePhoneContract.View {


    private lateinit var mySmsCodeReceiver: SmsCodeReceiver
    private lateinit var preser: ChangePhonePresenter
    private val tvSendSmsCode: TextView by bindView(R.id.tvSendSmsCode)
    private val tvPhone: TextView by bindView(R.id.tvPhone)
    private val etNewPhone: EditText by bindView(R.id.etNewPhone)
    private val rlNewPhone: RelativeLayout by bindView(R.id.rlNewPhone)
    private val etSmsCode: EditText by bindView(R.id.etSmsCode)
    private val rlsmsCode: RelativeLayout by bindView(R.id.rlsmsCode)
    private val ctvConfirme: TextView by bindView(R.id.ctvConfirme)
    private var infoDialog: ChagenPhoneDialog? = null
    /**
     * True when no countdown is running. A nonzero tick sets it false, and a zero tick or a send
     * failure sets it back to true.
     */
    private var isSendSmsCodeTimeFinish = true
    /**
     * Kept from chagnePhone so onChagnePhoneSuccess can store the number that was actually
     * submitted.
     */
    private var phone: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        showSuccessView()
        mTvUititle.text = getString(R.string.change_phone_number)
        rlNewPhone.setOnClickListener(this)
        rlsmsCode.setOnClickListener(this)
        ctvConfirme.setOnClickListener(this)
        tvSendSmsCode.setOnClickListener(this)
        initBraodCastReceiver()
        val userUtils = UserUtils.getInstance()
        tvPhone.text = userUtils.phone
        preser = ChangePhonePresenter(this)
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Tapping the surrounding row makes its field focusable.
            R.id.rlNewPhone -> etNewPhone.isFocusable = true
            R.id.rlsmsCode -> etSmsCode.isFocusable = true
            R.id.ctvConfirme -> chagnePhone()
            R.id.tvSendSmsCode -> sendSmsCode()
        }
    }

    private fun initBraodCastReceiver() {
        val filter = IntentFilter()
        filter.addAction(getString(R.string.change_phone_services))
        mySmsCodeReceiver = SmsCodeReceiver()
        registerReceiver(mySmsCodeReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mySmsCodeReceiver)
    }

    /**
     * Checks run in order: phone present, phone format, code present, then code exactly 4
     * characters. Each failure shows its own toast and returns before the loading dialog appears.
     */
    private fun chagnePhone() {
        phone = etNewPhone.text.toString().trim()
        if (phone.isNullOrBlank()) {
            ToastUtils.show(getString(R.string.phone_isempty))
            return
        }
        if (!UIUtils.isPhone(phone)){
            ToastUtils.show(getString(R.string.phone_input_error))
            return
        }
        val smsCode = etSmsCode.text.toString().trim()
        if (smsCode.isBlank()){
            ToastUtils.show(getString(R.string.please_input_smscode))
            return
        }
        if (smsCode.length!=4){
            ToastUtils.show(getString(R.string.smscode_error))
            return
        }
        showLoadingDialog()
        preser.changePhone(phone, smsCode)



    }

    /**
     * Two guards block a second request during a countdown. One is the flag, and the other is the
     * button label, which ends in "s" while counting, as in "42s". With no network, a toast is
     * shown instead.
     */
    private fun sendSmsCode() {
        if (isSendSmsCodeTimeFinish){
            if (NetUtils.isNetworkAvailable()){
                val trim = tvSendSmsCode.text.toString()
                if (!trim.endsWith("s")) {
                    val phone = etNewPhone.text.toString().trim()
                    if (phone.isBlank()) {
                        ToastUtils.show(getString(R.string.phone_isempty))
                        return
                    }
                    if (!UIUtils.isPhone(phone)){
                        ToastUtils.show(getString(R.string.phone_input_error))
                        return
                    }

                    showLoadingDialog()
                    // The flag passed here is always true, because this branch is only reached
                    // when it is.
                    preser.sendSmsCode(phone,isSendSmsCodeTimeFinish)
                }
            }else{
                ToastUtils.show(getString(R.string.current_net_connect_error))
            }

        }

    }
    override fun onSendSmsCodeSuccess(){
        closeLoadingDialog()
    }
    /**
     * Restores the button label and flag so a new code can be requested at once.
     */
    override fun onSendSmsCodeFailed(){
        closeLoadingDialog()
        isSendSmsCodeTimeFinish = true
        tvSendSmsCode.text = getString(R.string.get_sms_code)
    }

    override fun onChagnePhoneSuccess() {
        closeLoadingDialog()
        ToastUtils.show(getString(R.string.update_success))
        tvPhone.text=phone
        // The new number goes into the UserUtils instance, and the label then shows what that
        // instance returns.
        UserUtils.getInstance().phone = phone
        tvPhone.text = UserUtils.getInstance().phone
        finish()
    }
    override fun onChangePhoneFaild() {
        closeLoadingDialog()
    }

    private inner class SmsCodeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
           // A missing "time" extra reads as 0 and ends the countdown. For example, time=42 shows
           // "42s" and sets the flag false. With time=0, the code first writes "0s", then sets the
           // flag true and puts back the get-code text.
           val time = intent!!.getIntExtra("time", 0)
            tvSendSmsCode.text =time.toString()+"s"
            isSendSmsCodeTimeFinish = time==0
            if (isSendSmsCodeTimeFinish)
                tvSendSmsCode.text=getString(R.string.get_sms_code)
        }

    }


}
