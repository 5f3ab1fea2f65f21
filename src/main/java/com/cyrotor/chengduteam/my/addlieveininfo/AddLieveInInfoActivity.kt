/*
 * Collects a name, an 18-character ID number and an 11-digit phone for a new resident, checks them
 * here, and sends them through AddLieveinInfoPresenter, which answers via the View callbacks. The
 * screen is opened for result with request code 8, and on success it returns the new id as result
 * code 8 in the "resultData" extra. The name field is filtered while typing, and the full checks
 * run only when save is tapped.
 */
package com.cyrotor.chengduteam.my.addlieveininfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.my.addlieveininfo.bean.AddLieveinBean
import com.cyrotor.chengduteam.my.addlieveininfo.contract.AddLieveinInfoContract
import com.cyrotor.chengduteam.my.addlieveininfo.presenter.AddLieveinInfoPresenter
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.UIUtils
import kotterknife.bindView
import java.util.regex.Pattern

class AddLieveInInfoActivity : BaseActivity() , AddLieveinInfoContract.View{
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // A context that is not an Activity throws ClassCastException on this cast.
            val intent = Intent(context, AddLieveInInfoActivity::class.java)
            (context as Activity).startActivityForResult(intent, 8)
        }
    }
    /**
     * Created on the first submit that passes every check, then reused.
     */
    private var preser: AddLieveinInfoPresenter?=null
    private val etName: EditText by bindView(R.id.etName)
    private val etIdNumber: EditText by bindView(R.id.etIdNumber)
    private val etPhone: EditText by bindView(R.id.etPhone)
    private val ctvSave: TextView by bindView(R.id.ctvSave)
    /**
     * Filled with the submitted values before the request goes out, and given the returned id on
     * success.
     */
    private val contract = LieveInContract()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_lieve_in_info)
        showSuccessView()
        mTvUititle.text = getString(R.string.add_new_lieve_person)

        ctvSave.setOnClickListener {
            addLievePerson()
        }
        // Replaces any existing filters on the field with this one.
        etName.filters = arrayOf(getInputFilter())

    }
    fun getInputFilter() : InputFilter {
        return object :InputFilter{
            /**
             * Returning "" drops the typed or pasted text, and null keeps it. Text with no
             * character in U+4E00–U+9FA5 is dropped unless it contains "。" or "，". So typing "a"
             * is dropped, but pasting "张a" is kept.
             */
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (TextUtils.isEmpty(source)) {
                    return ""
                }
                for (i in start until end) {
                    if (stringFilterChinese(source!!)){
                        if (!source.toString().contains("。") && !source.toString().contains("，"))
                            return ""
                    }
                }
                return null
            }

        }
    }
   /**
    * True when str has no character in the U+4E00–U+9FA5 range.
    */
   fun stringFilterChinese(str: CharSequence): Boolean {

        var p = Pattern.compile("[\u4e00-\u9fa5]");
        var  m = p.matcher(str);

        return !m.find();
    }
    /**
     * Checks the name, then the ID, then the phone. The first failing field gets a toast and
     * nothing is sent.
     */
    private fun addLievePerson() {
        val customerName = etName.text.toString().trim()
        if (customerName.isNotBlank() && UIUtils.isChinese(customerName) && customerName.length >= 2) {
            //验证身份证号
            val customerIdcard = etIdNumber.text.toString().trim()
            if (customerIdcard.isNotBlank() && customerIdcard.length == 18 && !getXNumber(customerIdcard)) {
                //验证手机号码
                val customerPhone = etPhone.text.toString().trim()
                if (customerPhone.isNotBlank() && customerPhone.length == 11) {
                    if (preser==null){
                        preser = AddLieveinInfoPresenter(this)
                    }
                    showLoadingDialog()
                    //添加租客入住人
                    val addLieveinBean = AddLieveinBean().apply {
                        this.customerName = customerName
                        this.idCard = customerIdcard
                        this.customerPhone = customerPhone
                    }
                    contract.idCard=customerIdcard
                    contract.customerPhone=customerPhone
                    contract.customerName=customerName
                    preser!!.addLieveInBan(addLieveinBean)
                } else {
                    ToastUtils.show("请填写正确的11位手机号码")
                }

            } else {
                ToastUtils.show("请填写正确的身份证号码")
            }

        } else {
            ToastUtils.show("请填写正确的中文姓名")
        }
    }

    /**
     * Only the first "X" is looked at. "11010119900307123X" has it at index 17, the last place, so
     * the result is false and the ID passes. "X1..." gives true and is rejected.
     */
    private fun getXNumber(xNumber: String): Boolean {
        val indexOf = xNumber.indexOf("X")
        return xNumber.contains("X") && indexOf != xNumber.length - 1
    }

    override fun onAddLieveInBanSuccess(id: String) {
        closeLoadingDialog()
        val intent = Intent().also {
            it.putExtra("resultData", id)
        }
        // Result code 8 mirrors the request code used in startActivity.
        setResult(8, intent)
        contract.id=id
        finish()
    }

    /**
     * The form stays open with its input.
     */
    override fun onAddLieveInBeanFailed() {
        closeLoadingDialog()
    }



}
