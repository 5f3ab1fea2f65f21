/*
 * Shows a closable panel listing the service guarantees of the current product, read from the
 * shared ProductDetail.productBean. onCreate wires three exits, all ending in the overridden
 * finish: the delete frame, the close view, and a press-and-release on the confirm text. It then
 * builds the list. initRecyclerView adds a heading item and a body item for each guarantee flag
 * that is set, hands them to the adapter and starts the translation animation on the white panel.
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.productdetail.adapter.ServiceEnsuerAdapter
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ServiceEnsuerBean
import com.cyrotor.chengduteam.utils.StatusBarUtil
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils

import kotterknife.bindView

class ServiceEnsure : BaseActivity() {

    private val llWihteAnimView: LinearLayout by bindView(R.id.llWihteAnimView)
    private val rlClose: View by bindView(R.id.rlClose)
    private val cflDelete: FrameLayout by bindView(R.id.cflDelete)
    private val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    private val ctvComfirme: TextView by bindView(R.id.ctvComfirme)

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ServiceEnsure::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base onCreate
        // runs.
        isneedFitSystemWindows = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_ensure)
        cflDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        showSuccessView()
        hideTitle()
        ctvComfirme.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // Action 0 is ACTION_DOWN and darkens the button, and action 1 is ACTION_UP and
                // closes the screen. Moves and other actions change nothing. Returning true
                // consumes every event, so a click listener on this view would never run.
                if (motionEvent.action == 0) {
                    ctvComfirme.setBackgroundColor(this@ServiceEnsure.getResources().getColor(R.color.tv_222222))
                } else if (motionEvent.action == 1) {
                    this@ServiceEnsure.finish()
                }
                return true
            }
        })

        rlClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        initRecyclerView()
        StatusBarUtil.setTranslucentForImageView(this,0,null)
    }

    /**
     * Items come in pairs in a fixed order: a type 1 item carries a title and subtitle, and a type
     * 2 item carries the body text. For example, if only isCheckIn and isIndeed are set, the list
     * is bean1, bean2, bean5, bean6. With no flag set, the list is empty.
     */
    private fun initRecyclerView() {
        val bean1 = ServiceEnsuerBean()
        bean1.itemType=1
        bean1.bitTitle ="入住保证"
        bean1.smallTitle="预定成功即确保有房，客户无责尊享免费升级服务"

        val bean2 = ServiceEnsuerBean()
        bean2.itemType=2
        bean2.content = "如果您选择带有“入住保证”标记的度假产品，订单只要经过我们确认且您支付成功，无论是平日还是假期，我们都确保您预定的酒店套餐产品可以按期入住，如因我们的原因导致您已预定的房型无房或者无法正常入住，我们将免费升级至更高级别的房型（限首晚），所产生的相关费用全部由我们承担。如因预定的酒店确实无法升级至更高的房型时，经客户同意后我们将为您更换达成一致的其他酒店，入住新酒店同级房间的费用（限首晚）及酒店的交通费用我们将全部承担，您已经向我司支付的首晚房费将如数退还作为补偿。"

        val bean3 = ServiceEnsuerBean()
        bean3.itemType=1
        bean3.bitTitle ="即时确认"
        bean3.smallTitle="不用等待，随时下单随时确认"

        val bean4 = ServiceEnsuerBean()
        bean4.itemType=2
        bean4.content = "如果您选择了带有“即时确认”这样标记的度假产品，您可以放心的进行预定和支付，而不用担心客服和酒店确认带来的时间等待和无房等风险，我们中心希望您愉快的假期从预定开始。"

        val bean5 = ServiceEnsuerBean()
        bean5.itemType=1
        bean5.bitTitle ="实地踩线"
        bean5.smallTitle="所有线路设计师亲赴现场，内容设计原汁原味"

        val bean6 = ServiceEnsuerBean()
        bean6.itemType=2
        bean6.content = "如果您选择带有“实地踩线”标记的度假产品，我们承诺每一条产品都经过产品设计师现场实地踩线，实景拍照。如发现有盗图、冒用图片，或涉及用不真实的文字描述误导消费者的情况，请拨打投诉电话，一经核实，我们将给予您价值100元的专享优惠券。该100元优惠券将直接打入地球仓App的个人账号内，并可在一年内预定旅游度假产品时直接抵扣现金使用。"

        val bean7 = ServiceEnsuerBean()
        bean7.itemType=1
        bean7.bitTitle ="入住有礼"
        bean7.smallTitle="入住酒店即可收到我们送上的小礼物，一片心意，一份情意"

        val bean8 = ServiceEnsuerBean()
        bean8.itemType=2
        bean8.content = "如果您选择带有“入住有礼”标记的度假产品，在您入住酒店的时候，都会收到我们为您准备的小礼物----地球仓App的吉祥物——仓鼠玩偶，我们希望这份小小的心意能为您的度假生活带来更多的美好回忆。"

        val dataList = ArrayList<ServiceEnsuerBean>()
        if (ProductDetail.productBean.isCheckIn){
            dataList.add(bean1)
            dataList.add(bean2)
        }
        if (ProductDetail.productBean.isImmediate){
            dataList.add(bean3)
            dataList.add(bean4)
        }
        if (ProductDetail.productBean.isIndeed){
            dataList.add(bean5)
            dataList.add(bean6)
        }
        if (ProductDetail.productBean.isCourtesy){
            dataList.add(bean7)
            dataList.add(bean8)
        }
        val adapter = ServiceEnsuerAdapter(dataList)
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // Runs after the adapter is attached, so the list content is in place when the panel
        // animates.
        TrahsAnimShowUtils.showTransLationAnim(llWihteAnimView,rlClose)
    }


    override fun finish() {
        // Every exit path on this screen reaches this override, including the confirm touch. The
        // close view is hidden before the activity finishes.
        rlClose.visibility = View.INVISIBLE
        super.finish()
        // Called after super.finish, with the same closing animation given for both the entering
        // and the exiting window.
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close)
    }
}
