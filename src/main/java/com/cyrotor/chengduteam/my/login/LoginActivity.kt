/*
 * Runs a phone-number and SMS-code login screen. The user enters an 11-character phone number,
 * requests a code, types the 4-character code, agrees to the terms and logs in. One shared click
 * listener handles the buttons, and two text watchers keep userCanLogin in step with the field
 * lengths. toLogin then either hands both values to LoginPresenter or explains what is missing. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, writes countdown
 * seconds onto the send-code button, which blocks repeat taps and sets isSendSmsCodeTimeFinish for
 * the next request. The presenter answers through the LoginContract.View callbacks.
 */
package com.cyrotor.chengduteam.my.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity
import com.cyrotor.chengduteam.main.MainActivity
import com.cyrotor.chengduteam.my.login.contract.LoginContract
import com.cyrotor.chengduteam.my.login.presenter.LoginPresenter
import com.cyrotor.chengduteam.utils.GlideImgManager
import com.cyrotor.chengduteam.utils.NetUtils
import com.cyrotor.chengduteam.utils.StatusBarUtil
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.UIUtils

import kotterknife.bindView

class LoginActivity : BaseActivity(), LoginContract.View {

    companion object {
        private val TAG: String = LoginActivity::class.java.simpleName

        /**
         * Opens the screen for a result, so the context must be an Activity or the cast throws. A
         * requestCode of -1 also adds FLAG_ACTIVITY_NEW_TASK. With a negative code Android returns
         * no result, so the result code 4 set in onLoginSuccess only reaches callers that pass 0
         * or more.
         */
        @JvmStatic
        fun startActivity(context: Context, requestCode: Int) {
            var intent: Intent = Intent(context, LoginActivity::class.java)
            if (requestCode == -1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        /**
         * Opens the screen without asking for a result and sets the otherLogin extra, so leaving
         * it later starts MainActivity instead of only finishing. The context must still be an
         * Activity for the cast to succeed.
         */
        @JvmStatic
        fun startActivity(context: Context) {
            var intent: Intent = Intent(context, LoginActivity::class.java)
            val activity = context as Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("otherLogin", true)
            context.startActivity(intent)
        }
    }

    /**
     * Exact lengths that the watchers and focus listeners compare against. A phone field of 11
     * characters plus a code field of 4 characters makes login active.
     */
    private val PHONELENGTH: Int = 11
    private val SMSCODELENGTH: Int = 4

    private var presenter: LoginPresenter? = null
    private var mySmsCodeReceiver: SmsCodeReceiver? = null
    /**
     * Set only by SmsCodeReceiver: true once a broadcast carries 0 seconds. It is then passed once
     * to the presenter with the next send request and cleared.
     */
    private var isSendSmsCodeTimeFinish = false
    /**
     * Mirrors the login button style. It is true only while the phone field holds 11 characters
     * and the code field holds 4, as set by the two text watchers.
     */
    private var userCanLogin = false
    /**
     * Read from the launching intent. When true, the return button, the back key and a successful
     * login all start MainActivity.
     */
    private var otherLogin: Boolean = false

    private val etPhone: EditText by bindView(R.id.etPhone)

    private val cflClearPhone: FrameLayout by bindView(R.id.cflClearPhone)

    private val viewBottm: View by bindView(R.id.viewBottm)

    private val ivPictureBg: ImageView by bindView(R.id.iv_picture_bg)

    private val civTopReturn: FrameLayout by bindView(R.id.civTopReturn)

    private val animViewPassword: View by bindView(R.id.animViewPassword)

    private val etPassword: EditText by bindView(R.id.etPassword)

    private val ctvSendSmsCode: TextView by bindView(R.id.ctvSendSmsCode)

    private val animViewPhone: View by bindView(R.id.animViewPhone)

    private val cLogin: TextView by bindView(R.id.cLogin)

    private val ccbregisterAgreement: CheckBox by bindView(R.id.ccbregisterAgreement)

    private val crlregisterAgreement: RelativeLayout by bindView(R.id.crlregisterAgreement)

    private val cUserRegisterAgreement: TextView by bindView(R.id.cUserRegisterAgreement)

    private val container: RelativeLayout by bindView(R.id.container)

    private val group: FrameLayout by bindView(R.id.group)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isneedFitSystemWindows = false
        openLoadingSuccessAnim = false
        isshowLoading = false
        setContentView(R.layout.activity_login)
        hideTitle()
        showSuccessView()
        // Panning keeps the focused field visible above the soft keyboard instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initView()

        // Read after initView, which works because the listeners only consult otherLogin when they
        // are triggered.
        otherLogin = intent.getBooleanExtra("otherLogin", false)

        initBraodCastReceiver()
    }

    /**
     * Listens for the countdown broadcast whose action comes from a string resource. The matching
     * unregister is in onDestroy, so the receiver lives exactly as long as the activity.
     */
    private fun initBraodCastReceiver() {
        val filter: IntentFilter = IntentFilter()
        filter.addAction(getString(R.string.login_register_broadcast))
        mySmsCodeReceiver = SmsCodeReceiver()
        registerReceiver(mySmsCodeReceiver, filter)
    }

    private fun initView() {
        GlideImgManager.glideLoaderLocal(R.drawable.login_background, ivPictureBg)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        // A single listener serves all five clickable views and dispatches on the view id.
        var listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.civTopReturn ->
                        //直接返回
                        if (otherLogin) {
                            MainActivity.start(this@LoginActivity)
                        } else {
                            finish()
                        }

                    R.id.ctvSendSmsCode -> {
                        if (NetUtils.isNetworkAvailable()) {
                            // While a countdown runs, the receiver sets the button text to the
                            // seconds plus an s, for example 45s. Taps are ignored until the text
                            // stops ending in s.
                            var time = ctvSendSmsCode.text.toString()
                            //倒计时禁止点击
                            if (!time.endsWith("s")) {
                                //只有在手机号不为空的时候可以获取验证码
                                if (etPhone.text.isNullOrBlank()) {
                                    ToastUtils.show(getString(R.string.phone_isempty))
                                    return
                                }
                                // These checks match the ones in toLogin, so a code is only
                                // requested for a non-blank number that UIUtils.isPhone accepts.
                                if (!UIUtils.isPhone(etPhone.text.toString())) {
                                    ToastUtils.show(getString(R.string.phone_input_error))
                                    return
                                }

                                sendSmsCode()
                            }
                        } else {
                            ToastUtils.show(getString(R.string.current_net_connect_error))
                        }
                    }

                    R.id.cflClearPhone -> etPhone.setText("")

                    R.id.cLogin -> toLogin()

                    R.id.crlregisterAgreement -> revorseCheck()
                }
            }
        }

        civTopReturn.setOnClickListener(listener)
        crlregisterAgreement.setOnClickListener(listener)
        ctvSendSmsCode.setOnClickListener(listener)
        cflClearPhone.setOnClickListener(listener)
        cLogin.setOnClickListener(listener)

        //设置协议
        var agreement = getString(R.string.user_register_agreement)

        //找到分割符合标志
        var startPointIndex = agreement.indexOf("《")
        // The agreement string must contain two 《 marks. The first index starts the first link and
        // the last index starts the second, and every span offset below is derived from these two
        // values.
        var endPointIndex = agreement.lastIndexOf("《")

        var agreementSpannable = SpannableString(agreement)
        cUserRegisterAgreement.movementMethod = LinkMovementMethod.getInstance()

        //点击非链接文字时切换勾选状态
        var disableBlockRegion = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.bg7c7c7c))
                //去除下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                //相反选择
                revorseCheck()
            }
        }
        // Worked example: with marks at 10 and 20 in a 30-character text, the spans are 0–10 grey
        // (toggles the box), 10–18 white (opens the register agreement), 19–20 grey (toggles) and
        // 20–30 white (opens the privacy agreement).
        agreementSpannable.setSpan(disableBlockRegion, 0, startPointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var agreementNemberSpannable = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.white))
                //去除下划线
                ds.isUnderlineText = false
            }

            // Opens the agreement page in WebViewActivity with its own title, using the clicked
            // widget's context.
            override fun onClick(widget: View) {
                //打开协议
                WebViewActivity.loadUrl(widget.context,
                        "https://www.app.example/mobile/dt/login_protocol.html",
                        "注册协议"
                )
            }
        }
        // The first link ends two characters before the second mark, so the text just before that
        // mark stays out of this link.
        agreementSpannable.setSpan(agreementNemberSpannable, startPointIndex, endPointIndex - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var disableBlockRegion2 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.bg7c7c7c))
                //去除下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                //相反选择
                revorseCheck()
            }
        }
        // Covers only the single character right before the second mark, giving it the same toggle
        // behaviour as the leading text.
        agreementSpannable.setSpan(disableBlockRegion2, endPointIndex - 1, endPointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var agreementNemberSpannable1 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.white))
                //去除下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                //打开协议
                WebViewActivity.loadUrl(widget.context,
                        "https://www.app.example/mobile/dt/login_private.html",
                        "隐私协议"
                )
            }
        }
        agreementSpannable.setSpan(agreementNemberSpannable1, endPointIndex, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This is the colour the TextView draws behind a span while LinkMovementMethod holds it
        // pressed.
        cUserRegisterAgreement.setHighlightColor(resources.getColor(R.color.mtrl_btn_transparent_bg_color))
        cUserRegisterAgreement.movementMethod = LinkMovementMethod.getInstance()
        // append adds the styled text after whatever the layout already shows. The span offsets
        // stay relative to agreementSpannable.
        cUserRegisterAgreement.append(agreementSpannable)

        // When the code field already holds 4 characters, focus changes play no animation and the
        // phone underline is made visible instead. Otherwise the code underline grows on focus and
        // shrinks on blur.
        etPassword.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (etPassword.text.toString().length == SMSCODELENGTH) {
                    animViewPhone.visibility = View.VISIBLE
                } else {
                    viewLineAnim(hasFocus, animViewPassword)
                }
            }
        })

        // Mirror of the code field's listener: with 11 phone characters, focus changes just show
        // the code underline; otherwise the phone underline animates.
        etPhone.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (etPhone.text.toString().length == PHONELENGTH) {
                    animViewPassword.visibility = View.VISIBLE
                } else {
                    viewLineAnim(hasFocus, animViewPhone)
                }
            }
        })

        // Each watcher recomputes the button state from both fields, so typing in either one can
        // switch login on or off. For example, 11 phone characters with 3 code characters stays
        // off until the fourth code character arrives.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length == PHONELENGTH && etPassword.text.toString().length == SMSCODELENGTH) {
                    changeLogingButtonStyle(true)
                } else {
                    changeLogingButtonStyle(false)
                }

                // The clear button is shown only while the phone field has any text and is hidden
                // again when it empties.
                if (s.length > 0) {
                    cflClearPhone.visibility = View.VISIBLE
                } else {
                    cflClearPhone.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length == SMSCODELENGTH && etPhone.text.toString().length == PHONELENGTH) {
                    changeLogingButtonStyle(true)
                } else {
                    changeLogingButtonStyle(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Flips the agreement checkbox. Called from the agreement row and from the grey parts of the
     * agreement text.
     */
    fun revorseCheck() {
        var checkValue = !ccbregisterAgreement.isChecked()
        ccbregisterAgreement.isChecked = checkValue
    }

    /**
     * Checks run in a fixed order, agreement first and network second, so a user who has not
     * agreed sees that message even when offline.
     */
    fun toLogin() {
        //判断是否同意注册协议
        if (!ccbregisterAgreement.isChecked()) {
            ToastUtils.show(getString(R.string.user_need_earth_house_register_agreement))
            return
        }

        //判断当前网络是否可用
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.current_net_connect_error))
            return
        }


        //获取输入框的数据
        var passwordStr = etPassword.text.trim().toString()
        var phoneStr = etPhone.text.trim().toString()

        // When the lengths are right, the trimmed values go to the presenter, which replies
        // through onLoginSuccess or onLoginFailed. The presenter is created lazily and shared with
        // sendSmsCode.
        if (userCanLogin) {
            //请求后端进行登录
            if (presenter == null) {
                presenter = LoginPresenter(this)
            }
            showLoadingDialog()
            presenter!!.toLogin(phoneStr, passwordStr)
        } else {
            //如果还不可以进行登录，那么提示用户相应信息
            if (phoneStr.isBlank()) {
                ToastUtils.show(getString(R.string.phone_isempty))
                return
            }
            if (!UIUtils.isPhone(phoneStr)) {
                ToastUtils.show(getString(R.string.phone_input_error))
                return
            }
            if (passwordStr.isBlank()) {
                ToastUtils.show(getString(R.string.please_input_smscode))
                return
            }
            // Only the first failing check shows a message. Reaching this point means the phone is
            // valid and the code is not blank, so a code that is not 4 characters gets the code
            // error.
            if (passwordStr.length != 4) {
                ToastUtils.show(getString(R.string.smscode_error))
            }
        }
    }

    /**
     * The loading dialog opened here is closed by onSendSmsCodeSuccess or onSendSmsCodeFailed. The
     * flag is read before it is cleared, so only the first request after a finished countdown
     * carries true.
     */
    private fun sendSmsCode() {
        if (presenter == null) {
            presenter = LoginPresenter(this)
        }
        showLoadingDialog()
        presenter!!.sendSmsCode(this, isSendSmsCodeTimeFinish, etPhone.text.trim().toString())

        //如果倒计时结束了的话，将这个值恢复到原来的状态
        if (isSendSmsCodeTimeFinish) {
            isSendSmsCodeTimeFinish = false
        }
    }

    /**
     * Keeps userCanLogin and the button's look in step. The button stays clickable in both states,
     * and toLogin decides what a tap does.
     */
    private fun changeLogingButtonStyle(canLogin: Boolean) {
        userCanLogin = canLogin

        if (canLogin) {
            cLogin.setBackgroundResource(R.drawable.rect_bg99ffffff_bg99ffff_21)
            cLogin.setTextColor(resources.getColor(R.color.tv_101010))
        } else {
            cLogin.setBackgroundResource(R.drawable.rect_bg26ffffff_bg26ffff_21)
            cLogin.setTextColor(resources.getColor(R.color.tv_80ffffff))
        }
    }

    /**
     * On focus, shows the underline and plays line_from_center_end_side; on blur, plays
     * line_from_side_end_center and hides it. The view is matched to animViewPhone by hashCode,
     * and any other view is treated as the code underline, which decides whose cursor is shown or
     * hidden.
     */
    fun viewLineAnim(hasFocus: Boolean, view: View) {
        if (hasFocus) {
            view.visibility = View.VISIBLE
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.line_from_center_end_side))
            if (view.hashCode() == animViewPhone.hashCode()) {
                etPhone.isCursorVisible = true
            } else {
                etPassword.isCursorVisible = true
            }
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.line_from_side_end_center))
            view.visibility = View.GONE
            if (view.hashCode() == animViewPhone.hashCode()) {
                etPhone.isCursorVisible = false
            } else {
                etPassword.isCursorVisible = false
            }
        }
    }

    override fun onLoginSuccess() {
        // Returns result code 4 with an empty intent to a caller that started this screen for a
        // result with a non-negative code.
        this@LoginActivity.setResult(4, Intent())

        ToastUtils.show("登录成功")
        if (otherLogin) {
            MainActivity.start(this)
        } else {
            finish()
        }
    }

    /**
     * Only the dialog is closed; both fields keep their text so the user can try again.
     */
    override fun onLoginFailed() {
        closeLoadingDialog()
    }

    /**
     * super.onBackPressed runs first; when otherLogin is set, MainActivity is started after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (otherLogin) {
            MainActivity.start(this)
        } else {
            finish()
        }
    }

    /**
     * Undoes initBraodCastReceiver and also stops SendSmsCodeService when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mySmsCodeReceiver)
        stopService(Intent(this, SendSmsCodeService::class.java))
    }

    override fun onSendSmsCodeSuccess() {
        closeLoadingDialog()
    }

    override fun onSendSmsCodeFailed() {
        closeLoadingDialog()
    }

    /**
     * Handles each countdown tick by writing the remaining seconds plus an s in the dimmed colour.
     * For example, 60 shows 60s and keeps taps blocked.
     */
    private inner class SmsCodeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            //获取倒计时剩余的时间
            var time: Int = intent.getIntExtra("time", 0)
            ctvSendSmsCode.setTextColor(resources.getColor(R.color.tv_4dffff))
            ctvSendSmsCode.setText("${time}s")
            // At 0 the text is first set to 0s and then replaced by the white get-code label, and
            // the flag tells the next sendSmsCode that the countdown has finished.
            isSendSmsCodeTimeFinish = time == 0
            if (isSendSmsCodeTimeFinish) {
                ctvSendSmsCode.setTextColor(resources.getColor(R.color.white))
                ctvSendSmsCode.setText(getText(R.string.get_sms_code))
            }
        }

    }
}
