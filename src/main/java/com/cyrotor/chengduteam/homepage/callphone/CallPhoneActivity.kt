/*
 * Shows a dialing sheet for one phone number and places the call through a runtime CALL_PHONE
 * permission flow. The number comes from the "phone" extra set by the companion startActivity,
 * with a fixed fallback when it is null or blank. Tapping the number goes through
 * CallPhoneActivityPermissionsDispatcher, which, with the forwarded permission results, routes to
 * callPhoneSuccess, callPhoneFailed or callPhoneneverAsk by their annotations. Both failure paths
 * share one lazily created PermissDialog whose retry button calls
 * ActivityUtils.toPremissionActivity.
 */
package com.cyrotor.chengduteam.homepage.callphone

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.PermissionChecker

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog
import com.cyrotor.chengduteam.utils.ActivityUtils
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.StatusBarUtil
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils

import kotterknife.bindView

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class CallPhoneActivity : BaseActivity() {

    private val tvPhoneNumber: TextView by bindView(R.id.tvPhoneNumber)
    private val rlClose: View by bindView(R.id.rlClose)
    private val doPhoto: TextView by bindView(R.id.doPhoto)
    private val openGrally: TextView by bindView(R.id.openGrally)
    private val tvCalcel: TextView by bindView(R.id.tvCalcel)
    private val llWihteAnimView: LinearLayout by bindView(R.id.llWihteAnimView)
    /**
     * Created on the first failure and then reused by both failure handlers.
     */
    private var dialog: PermissDialog? = null
    /**
     * Null when started without a phone extra, so callPhoneSuccess falls back to its own fixed
     * number.
     */
    private var orderPhone: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are assigned before super.onCreate, so they already hold these values while
        // the base onCreate runs.
        isneedFitSystemWindows=false
        isshowLoading=false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_phone)
        showSuccessView()
        hideTitle()
        TrahsAnimShowUtils.showTransLationAnim(llWihteAnimView, rlClose)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        rlClose.setOnClickListener {
            finish()
        }
        orderPhone =intent.getStringExtra("phone")
                    // A null or blank extra shows a fixed number instead; dialing uses a separate
                    // fallback in callPhoneSuccess.
                    var phone =
                        if (orderPhone.isNullOrBlank()) "123 4567 8900" else orderPhone
                    tvPhoneNumber.text = phone
                    tvPhoneNumber.setOnClickListener {
                        // Runs callPhoneSuccess at once if CALL_PHONE is granted, otherwise
                        // requests it and waits for onRequestPermissionsResult.
                        CallPhoneActivityPermissionsDispatcher.callPhoneSuccessWithCheck(this)
                    }
        tvCalcel.setOnClickListener {
            finish()
        }
    }

    /**
     * Both close buttons end here, and the activity_close animation is used for both enter and
     * exit.
     */
    override fun finish() {
        rlClose.visibility = View.INVISIBLE
        super.finish()
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close)
    }

    /**
     * 用户点击电话
     */
    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    fun callPhoneSuccess() {
        // The permission is checked again because ACTION_CALL needs CALL_PHONE; if it is missing,
        // the denial dialog is shown instead.
        if (hasPermission(this, android.Manifest.permission.CALL_PHONE)) {
            val intent = Intent(Intent.ACTION_CALL)
            val data = if (orderPhone.isNullOrBlank()) {
                Uri.parse("tel:12345678900")
            } else {
                Uri.parse("tel:" + orderPhone)
            }
            intent.data = data
            startActivity(intent)
        } else {
            callPhoneFailed()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the success, denied or never-ask method would not run after the
        // system prompt.
        CallPhoneActivityPermissionsDispatcher.onRequestPermissionsResult(
            this, requestCode, grantResults
        )
    }

    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    fun callPhoneFailed() {
        LogUtils.e("actionCall*****222222222222222222222")
        if (dialog == null) {
            dialog = PermissDialog(this@CallPhoneActivity)
        }
        dialog!!.setPermissionAgain(object : PermissDialog.onRequestPermissionAgain {
            override fun onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(this@CallPhoneActivity)
            }
        })
        dialog!!.showDialog()
        dialog!!.setCenterText(getString(R.string.call_phone_permissiondone))
    }

    /**
     * Shows the same dialog and text as callPhoneFailed, because a new request would no longer
     * prompt the user.
     */
    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    fun callPhoneneverAsk() {
        LogUtils.e("actionCall*****33333333333333333")
        if (dialog == null) {
            dialog = PermissDialog(this@CallPhoneActivity)
        }
        dialog!!.setPermissionAgain(object : PermissDialog.onRequestPermissionAgain {
            override fun onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(this@CallPhoneActivity)
            }
        })
        dialog!!.showDialog()
        dialog!!.setCenterText(getString(R.string.call_phone_permissiondone))
    }

    private fun hasPermission(context: Context, vararg permissions: String): Boolean {
        // Every listed permission must be granted; with none passed, all() on the empty array
        // returns true.
        return permissions.all {
            PermissionChecker.checkSelfPermission(
                context, it
            ) == PermissionChecker.PERMISSION_GRANTED
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CallPhoneActivity::class.java))
        }

        /**
         * Sets the "phone" extra that onCreate reads; the one-argument variant leaves it out, so
         * the fallback number is used.
         */
        @JvmStatic
        fun startActivity(context: Context, phone: String) {
            val intent=Intent(context, CallPhoneActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
