/*
 * Edits or deletes one record (customer name, ID card number, phone) passed in through the "data"
 * extra, then reports the outcome to the launching activity with result code 0X07. onCreate fills
 * the fields and adds a toolbar delete button that opens DeleteContractDialog. Save validates the
 * input and sends it to AddLieveinInfoPresenter, whose success callback sets isUpdateSuccess and
 * leaves through onTopFinishClick. A confirmed delete goes through DeleteLieveinPresenter, and its
 * success starts a 1.5 s timer before finishing with the deleted id. Back and the top finish
 * button share onTopFinishClick, so the result is set on both exits.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.my.addlieveininfo.bean.AddLieveinBean
import com.cyrotor.chengduteam.my.addlieveininfo.contract.AddLieveinInfoContract
import com.cyrotor.chengduteam.my.addlieveininfo.presenter.AddLieveinInfoPresenter
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract
import com.cyrotor.chengduteam.my.updatelieveininfo.contract.DeleteLieveinContract
import com.cyrotor.chengduteam.my.updatelieveininfo.dialog.DeleteContractDialog
import com.cyrotor.chengduteam.my.updatelieveininfo.presenter.DeleteLieveinPresenter
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.UIUtils

import java.util.regex.Pattern

import kotterknife.bindView

class UpdateLieveinfoActivity : BaseActivity(), AddLieveinInfoContract.View ,DeleteLieveinContract.View{
    private var data: LieveInContract? = null
    private var deletePaerser: DeleteLieveinPresenter? = null
    var dialog: DeleteContractDialog? = null
    /**
     * Together with isUpdateSuccess, decides which result extra onTopFinishClick sends back.
     */
    private var isDeleteSuccess = false
    private var isUpdateSuccess = false
    private var deleteTimer: CountDownTimer?=null
    companion object {
        @JvmStatic
        fun startActivity(context: Context, data: LieveInContract) {
            val intent = Intent(context, UpdateLieveinfoActivity::class.java)
            // The context must be an Activity, or the cast below throws; the request code 0X07
            // matches the result code this activity sets.
            intent.putExtra("data", data)
            (context as Activity).startActivityForResult(intent, 0X07)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_lieveinfo)
        showSuccessView()
        mTvUititle.text = getString(R.string.update_infomation)
        val view = LayoutInflater.from(this).inflate(R.layout.lieve_in_lieve_inreight, null, false)
        val view1 = view.findViewById<TextView>(R.id.tvReightInfo)
        addReightView(view)
        view1.text = getString(R.string.delete)
        view.setOnClickListener {
            // Builds the dialog only on the first click and reuses it afterwards; the delete
            // listener is set again on every click.
            dialog?: let {
                dialog = DeleteContractDialog(this)
            }
            dialog?.showDialog()
            dialog?.setOnDeleteClick(object:DeleteContractDialog.OnDeleteClick{
                override fun onDeleteClick() {
                    deleteReservation()
                }
            })
        }
        // Must run before parseIntent, which dereferences data; a missing extra makes this
        // non-null cast throw.
        data = intent.getSerializableExtra("data") as LieveInContract
        parseIntent()
        ctvSave.setOnClickListener { updateLievePerson() }
        etName.filters = arrayOf(getInputFilter())

    }

    // Rejects input without Chinese characters, except the Chinese full stop and comma
    fun getInputFilter(): InputFilter {
        return object : InputFilter {
            /**
             * Returning "" discards the typed text and returning null keeps it unchanged.
             */
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
                if (TextUtils.isEmpty(source)) {
                    return ""
                }
                // Each pass tests the whole source rather than the character at i, so the result
                // is the same on every pass.
                for (i in start..end - 1)
                    if (stringFilterChinese(source)
                            && !source.toString().contains("。")
                            && !source.toString().contains("，")) {
                        return ""
                    }
                return null
            }
        }
    }

    fun stringFilterChinese(str: CharSequence): Boolean {
        val pattern = Pattern.compile("[\u4E00-\u9FA5]")
        val matcher = pattern.matcher(str)
        if (!matcher.find()) {
            return true
        }
        return false
    }

    private val etName: EditText by bindView(R.id.etName)
    private val etIdNumber: EditText by bindView(R.id.etIdNumber)
    private val etPhone: EditText by bindView(R.id.etPhone)
    private val ctvSave: TextView by bindView(R.id.ctvSave)

    /**
     * True when an "X" appears anywhere except the last position, judged by its first occurrence;
     * for an 18-character number, indexOf 17 passes and indexOf 0 is rejected.
     */
    private fun getXNumber(xNumber: String):Boolean{
        if (xNumber.contains("X") && xNumber.indexOf("X") != xNumber.length - 1){
            return true
        }
        return false
    }


    private fun parseIntent() {
        val name: String
        val idNumber: String
        val phone: String
        name = data!!.customerName
        idNumber = data!!.idCard
        phone = data!!.customerPhone
        etName.setText(name)
        etIdNumber.setText(idNumber)
        etPhone.setText(phone)
    }

    private var preser: AddLieveinInfoPresenter? = null

    private fun updateLievePerson() {
        val name = etName.text.toString().trim()
        // The name must not be blank, must pass UIUtils.isChinese and must have at least 2
        // characters after trimming.
        if (name.isBlank() || !UIUtils.isChinese(name) || name.length < 2) {
            ToastUtils.show("请填写正确的中文姓名")
            return
        }
        val idNumber = etIdNumber.text.toString().trim()
        // The ID must be exactly 18 characters, and an X may only be the final character.
        if (idNumber.isBlank() || idNumber.length != 18 || getXNumber(idNumber)) {
            ToastUtils.show("请填写正确的身份证号码")
            return
        }
        val phone = etPhone.text.toString().trim()
        if (phone.isBlank() || phone.length != 11) {
            ToastUtils.show("请填写正确的11位手机号码")
            return
        }
        // The presenter is created on first save and reused for later attempts.
        if (preser == null) {
            preser = AddLieveinInfoPresenter(this)
        }
        showLoadingDialog()
        val bean = AddLieveinBean()
        bean.customerName = name
        bean.idCard = idNumber
        bean.customerPhone = phone
        bean.id = data!!.id
        // The edited values are copied into data before the request returns, so data holds them
        // even if the update fails; they are only sent back when isUpdateSuccess is set.
        data!!.customerName = bean.customerName
        data!!.idCard = bean.idCard
        data!!.customerPhone = bean.customerPhone
        preser!!.addLieveInBan(bean)
    }

    override fun onAddLieveInBeanFailed() {
        closeLoadingDialog()
    }

    override fun onAddLieveInBanSuccess(id: String) {
        closeLoadingDialog()
        ToastUtils.show("修改入住人信息成功！")
        isUpdateSuccess = true
        // Finishes through the shared exit path so the "updateInfo" extra is attached.
        onTopFinishClick()
    }

    internal fun deleteReservation() {
        if (deletePaerser == null) {
            deletePaerser = DeleteLieveinPresenter(this)
        }
        showLoadingDialog()
        // data!!.id is the server id used for deletion and is also returned later as "deleteId".
        deletePaerser!!.deleteReservation(data!!.id)
    }
    override fun onDeleteReservationSuccess(id: String?) {
        closeLoadingDialog()
        ToastUtils.show("删除成功")
        isDeleteSuccess = true
        // The timer is created once and restarted if another delete succeeds.
        deleteTimer?: let {
            // onTick is empty, so only onFinish matters, about 1500 ms after start, which leaves
            // the toast visible before closing.
            deleteTimer = object : CountDownTimer(1500, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                      onCountTimerFinish()
                }

            }
        }
        deleteTimer?.start()
    }

    private fun onCountTimerFinish() {
        // Only a successful delete sets a result here, so an early timer finish or onDestroy
        // without a delete does nothing.
        if(isDeleteSuccess){
            val intent = Intent()
           intent.putExtra("deleteId", data!!.id)
           setResult(0X07, intent)
           finish()
        }
    }

    override fun onTopFinishClick() {
        // An update takes precedence over a delete. With neither flag set, the base behaviour runs
        // and no result is set here.
        if (isUpdateSuccess) {
            val intent = Intent()
            intent.putExtra("updateInfo", data)
            setResult(0X07, intent)
            finish()
        } else if(isDeleteSuccess){
            val intent = Intent()
            intent.putExtra("deleteId", data!!.id)
            setResult(0X07, intent)
            finish()
        }else{
            super.onTopFinishClick()
        }
    }



    override fun onBackPressed() {
        onTopFinishClick()
    }

    override fun onDeleteReservationFailed() {
        closeLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the delete result and calls finish if a delete succeeded, even when the activity is
        // destroyed before the timer fires; the timer is then cancelled so onFinish cannot run
        // afterwards.
        onCountTimerFinish()
        deleteTimer?.cancel()
    }

}
