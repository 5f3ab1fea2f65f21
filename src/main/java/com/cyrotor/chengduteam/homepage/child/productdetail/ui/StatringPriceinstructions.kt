/*
 * Shows a screen with explanatory text from a string resource, in a panel that TrahsAnimShowUtils
 * animates in together with rlClose. Every dismissal path (the delete frame, the close view,
 * releasing the confirm text) calls the overridden finish. That override hides rlClose and then
 * uses activity_close as both transition animations. Callers open the screen through the companion
 * startActivity, which takes an Activity.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.utils.StatusBarUtil
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils

import kotterknife.bindView

/**起售价说明页面

 */



class StatringPriceinstructions :BaseActivity(){
    private val llWhiteGroup: LinearLayout by bindView(R.id.llWhiteGroup)
    private val rlClose: View by bindView(R.id.rlClose)
    private val cflDelete: FrameLayout by bindView(R.id.cflDelete)
    private val tvIntudurence: TextView by bindView(R.id.tvIntudurence)
    private val ctvComfirme: TextView by bindView(R.id.ctvComfirme)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set while the base class runs its own
        // creation.
        this.isneedFitSystemWindows=false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statring_priceinstructions)
        showSuccessView()
        hideTitle()
        cflDelete.setOnClickListener { finish() }
        // Returning true for every event consumes the gesture, so no click listener on this view
        // would run. ACTION_DOWN applies the tv_222222 background, ACTION_UP closes the screen,
        // and any other action, such as a cancel, leaves that background in place.
        ctvComfirme.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> ctvComfirme.setBackgroundColor(resources.getColor(R.color.tv_222222))
                MotionEvent.ACTION_UP -> finish()
            }
            return@setOnTouchListener true
        }
        rlClose.setOnClickListener{finish()}
        TrahsAnimShowUtils.showTransLationAnim(llWhiteGroup,rlClose)
        tvIntudurence.text = getString(R.string.StatingPriceinstrunction)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
    }

    override fun finish() {
        // Hidden first, so it is invisible while the activity_close transition plays.
        rlClose.visibility = View.INVISIBLE
        super.finish()
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close)
    }
    companion object {
        @JvmStatic
        fun startActivity(context: Activity){
            context.startActivity(Intent(context,StatringPriceinstructions::class.java))
        }
    }
}
