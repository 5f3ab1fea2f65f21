/*
 * Confirms a finished payment using the EventPayBean passed in the "data" extra, whose order code
 * drives two separate requests. The order-detail request fills in the paid amount and the booking
 * channel. The second request gets the order code and the isAiPay flag, but its callbacks are
 * empty, so its reply changes nothing on screen. A right-side button closes the screen, and the
 * see-order link opens the waiting-check-in screen for the same order code.
 */
package com.cyrotor.chengduteam.order.hasfinish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail
import com.cyrotor.chengduteam.order.orderdetail.mode.OrderDetailMode
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean
import com.cyrotor.chengduteam.order.payorder.model.PayLastMode
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckingActivity
import com.cyrotor.chengduteam.utils.JsonUtils
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.MoneyUtils
import com.google.gson.Gson
import kotterknife.bindView

class PayFinishActivity : BaseActivity() {
    private val tvPayMoney: TextView by bindView(R.id.tvPayMoney)
    private val tvPayWay: TextView by bindView(R.id.tvPayWay)
    private val ctvSeeOrder: TextView by bindView(R.id.ctvSeeOrder)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag already holds when the base class runs its own
        // onCreate.
        isshowLoading=false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_finish)
        mTvUititle.text = "支付完成"
        // Inflated with no parent and passed to addReightView as the title bar's right-side
        // action, and tapping anywhere on it finishes this screen.
        val view = LayoutInflater.from(this).inflate(R.layout.lieve_in_lieve_inreight, null, false)
        val tvView = view.findViewById<TextView>(R.id.tvReightInfo)
        tvView.text = "完成"
        tvView.setTextColor(resources.getColor(R.color.tv_999999))
        view.setOnClickListener { finish() }
        addReightView(view)
        // The cast fails if the extra is missing or is of another type, and the companion
        // startActivity is the path that supplies it.
        val bean = intent.getSerializableExtra("data") as EventPayBean
        ctvSeeOrder.setOnClickListener {
            val intent=Intent(this,WaitCheckingActivity::class.java)
            intent.putExtra("orderCode",bean.orderCode)
            startActivity(intent)
        }

        /// 查询支付方式
        val mode = OrderDetailMode(false)
        mode.setOrderId(bean.orderCode)
        mode.setResultImp(object : HttpResultImp<String> {
            override fun onSuccess(id: Int, result: String) {
                val orderDetail = JsonUtils.getSingleData(result, "data")
                val gson = Gson()
                val orderData = gson.fromJson(orderDetail, OrderDetail::class.java)
                //计算费用
                val consumptionMoney = orderData.consumptionMoney
                val deposit = orderData.deposit
                // The paid amount is consumption plus the deposit converted to Double:
                // consumptionMoney 120.5 and deposit 100 give 220.5, which is formatted from the
                // text "220.5" and prefixed with the rmb string.
                val totalcost = consumptionMoney + deposit.toDouble()
                tvPayMoney.text = getString(R.string.rmb) + MoneyUtils.formatMoney(totalcost.toString())
                tvPayWay.text = getChannel(orderData.channel)
            }

            // On failure or empty data, the amount and payment-way views keep whatever the layout
            // shows.
            override fun onError() {
            }

            override fun onUpdateEmpty(emptyInfo: String) {
            }
        })
        mode.loadData()

        val mode1 = PayLastMode(false)
        mode1.setOrderId(bean.orderCode)
        LogUtils.e("payDayta***444444444"+bean.isAiPay)
        mode1.setAiPay(bean.isAiPay)
        mode1.setResultImp(object : HttpResultImp<String> {
            override fun onSuccess(id: Int, result: String) {

            }

            override fun onError() {
            }

            override fun onUpdateEmpty(emptyInfo: String) {
            }
        })
        mode1.loadData()


    }

    /**
     * Maps channel codes "0" to "4" to booking-source labels. Any other code, such as "5", yields
     * an empty string and leaves the payment-way text blank.
     */
    private fun getChannel(channel: String):String {
        if (channel == "0") {
            return "APP预定"
        } else if (channel == "1") {
            return "小程序预定"
        } else if (channel == "2") {
            return "OTA预定"
        } else if (channel == "3") {
            return "电话预定"
        } else if (channel == "4") {
            return "门店预定"
        }else{
            return ""
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, data: EventPayBean) {
            val intent = Intent(context, PayFinishActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
