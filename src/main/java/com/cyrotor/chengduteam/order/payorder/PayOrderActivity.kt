/*
 * Shows a hotel order that is waiting for payment, counts down its payment window and starts
 * payment through PayOrderPresenter. Optional intent extras fill the views first in initView. The
 * presenter's order detail then arrives in queryOrderDetailSuccess, which overwrites those views,
 * starts the countdown and asks for per-day room prices, which come back in onEveryDayRoomSuccess.
 * The payment result comes back as an EventBus EventPayBean on the main thread. Leaving before
 * payment succeeds goes through a confirmation dialog.
 */
package com.cyrotor.chengduteam.order.payorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomInfoSimpleBean
import com.cyrotor.chengduteam.homepage.child.ordertime.OrderTimeActivity
import com.cyrotor.chengduteam.order.createorder.dialog.CreateOrderTips
import com.cyrotor.chengduteam.order.hasfinish.PayFinishActivity
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean
import com.cyrotor.chengduteam.order.payorder.bean.IntentPayOrderBean
import com.cyrotor.chengduteam.order.payorder.contract.PayOrderContract
import com.cyrotor.chengduteam.order.payorder.dialog.TimeFinishDialog
import com.cyrotor.chengduteam.order.payorder.presenter.PayOrderPresenter
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.MoneyUtils
import com.cyrotor.chengduteam.utils.TimeUtils
import com.cyrotor.chengduteam.utils.ToastUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import kotterknife.bindView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter calls back into this view through the PayOrderContract.View methods: onError,
 * onEveryDayRoomSuccess, queryOrderDetailSuccess and needCloseDialog.
 */
class PayOrderActivity : BaseActivity(), View.OnClickListener, PayOrderContract.View {
    override fun onError() {
        closeLoadingDialog()
    }

    /**
     * This one view shows the countdown text and is also the pay button; after payment its text is
     * replaced by the finished label.
     */
    internal val ctvPayTime: TextView by bindView(R.id.ctvPayTime)
    private val ivWeChatPay: ImageView by bindView(R.id.ivWeChatPay)

    private val tvTitle: TextView by bindView(R.id.tvTitle)
    private val tvOrderNumber: TextView by bindView(R.id.tvOrderNumber)
    private val tvHotelName: TextView by bindView(R.id.tvHotelName)
    private val tvTotalRoomNumber: TextView by bindView(R.id.tvTotalRoomNumber)
    private val tvTotalEvening: TextView by bindView(R.id.tvTotalEvening)
    private val rlCenterEvening: RelativeLayout by bindView(R.id.rlCenterEvening)

    private val tvCheckInTime: TextView by bindView(R.id.tvCheckInTime)
    private val tvCheckOutTime: TextView by bindView(R.id.tvCheckOutTime)
    private val tvReservationName: TextView by bindView(R.id.tvReservationName)
    private val tvReservationPhone: TextView by bindView(R.id.tvReservationPhone)
    private val rlWeChatPay: RelativeLayout by bindView(R.id.rlWeChatPay)

    private val tvMoney: TextView by bindView(R.id.tvMoney)
    private val llMoneyGroup: LinearLayout by bindView(R.id.llMoneyGroup)
    private val llOrderPayGroup: LinearLayout by bindView(R.id.llOrderPayGroup)
    /**
     * Chooses the method code sent by doPay: "1" when true, "2" otherwise.
     */
    private var isWechatPay = true
    private lateinit var preser: PayOrderPresenter
    private var timer: CountDownTimer? = null
    private var tipDialog: CreateOrderTips? = null
    /**
     * Order id taken from the order detail; it stays null until queryOrderDetailSuccess runs, and
     * doPay refuses to pay while it is null or blank.
     */
    private var payId: String? = null
    /**
     * Deposit from the order detail, passed with the per-day list to OrderTimeActivity.
     */
    private var chareg: String? = null
    internal var dialog: TimeFinishDialog? = null
    private var list: List<ChoiseSelectItemBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_order)
        initView()

        val stringExtra = intent.getStringExtra("orderId")
        preser = PayOrderPresenter(this)
        // map is only filled by initView, so initView must run before this check; it stays null
        // when the activity was started with the orderId-only overload.
        if (map != null) {
            preser.setRoomMap(map!!)
        }

        LogUtils.e("enter********22222222222222222222")
        preser.getOrderDetail(stringExtra)
        ivWeChatPay.isSelected = true
        isWechatPay = true
        // Paired with the unregister in onDestroy, so payment events reach only a live activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's list is static, so it is cleared here to keep it from outliving this
        // screen.
        if (PayOrderPresenter.list != null) {
            PayOrderPresenter.list!!.clear()
            PayOrderPresenter.list = null
        }
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        // Drops pending presenter messages so none are handled after the activity is destroyed.
        if (preser.getmHandler() != null) {
            preser.getmHandler().removeCallbacksAndMessages(null)
        }
    }

    /**
     * Set once a payment event arrives; goBack then closes without asking for confirmation.
     */
    private var paySuccess = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: EventPayBean) {
        // false means payment completed. true is posted by this activity's own countdown dialog,
        // which finishes the screen itself, so nothing is done here.
        when (data.isNeedCloseActivity) {
            false -> {
                closeLoadingDialog()
                paySuccess = true
                // The finish screen receives this order's id as orderCode, overwriting whatever
                // the event carried.
                data.orderCode = payId
                PayFinishActivity.startActivity(this, data)
                if (timer != null) {
                    timer!!.cancel()
                }
                ctvPayTime.text = getString(R.string.pay_finsih)

                finish()
            }
            true -> {

            }
        }
    }

    private var orderInfoMation: IntentPayOrderBean? = null
    private var map: Map<String, RoomInfoSimpleBean>? = null
    private fun initView() {
        mTvUititle.text = getString(R.string.order_pay)

        rlWeChatPay.setOnClickListener(this)

        llMoneyGroup.setOnClickListener(this)
        ctvPayTime.setOnClickListener(this)
        // These extras exist only when the second startActivity overload was used; that overload
        // always also puts the map, so the map cast succeeds.
        val serializableExtra = intent.getSerializableExtra("orderInfomaton")
        if (serializableExtra != null) {
            val bean = serializableExtra as IntentPayOrderBean
            map = intent.getSerializableExtra("map") as Map<String, RoomInfoSimpleBean>
            tvTitle.text = bean.name
            tvTotalRoomNumber.text = bean.roomNumbers
            tvCheckInTime.text = bean.checkInTime
            tvCheckOutTime.text = bean.checkOutTime
            tvReservationName.text = "姓名：${bean.orderManName}"
            tvReservationPhone.text = "电话：${bean.ordrrManPhone}"
            tvTotalEvening.text = bean.totlaEvening
        }

    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context, orderId: String) {
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, orderId: String, ser: Serializable, map: Map<String, RoomInfoSimpleBean>) {
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderInfomaton", ser)
            // The map implementation itself must be Serializable, such as HashMap; otherwise this
            // cast throws ClassCastException.
            intent.putExtra("map", map as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // A null view would throw here.
        when (v!!.id) {
            R.id.rlWeChatPay -> {
                ivWeChatPay.isSelected = true
                isWechatPay = true
            }
            R.id.ctvPayTime -> {
                doPay(isWechatPay)
            }
            R.id.llMoneyGroup -> {
                if (list != null)
                    // chareg is assigned before the per-day request is made, so it is set once
                    // list exists, unless the order's deposit was null.
                    OrderTimeActivity.startActivity(this, list!!, chareg!!)
                else
                    ToastUtils.show("数据还在加载中")
            }
        }
    }

    override fun onEveryDayRoomSuccess(lists: MutableList<ChoiseSelectItemBean>) {
        LogUtils.e("listinitthis")
        this.list = lists
    }

    override fun queryOrderDetailSuccess(bean: OrderDetail) {
        showSuccessView()
        val string = getString(R.string.order_number, bean.id)
        val s = String.format(string)
        tvOrderNumber.text = s

        val string1 = getString(R.string.order_hotel_checkin_name, bean.gethName())
        val s1 = String.format(string1)
        tvHotelName.text = s1

        // paymentDeadline is parsed with toLong, so a non-numeric value throws
        // NumberFormatException.
        setCountTimer(bean.paymentDeadline)

        tvMoney.text = MoneyUtils.formatMoney(bean.getBookingMoney())
        chareg = bean.deposit
        payId = bean.id

        preser.everyDayOrderMoney(bean.id)
        // bookingRoom holds "evenings/rooms"
        val list = bean.bookingRoom.split("/")
        tvTitle.text = bean.getpName()
        tvTotalRoomNumber.text = list[1]
        val data = Date()
        tvCheckInTime.text = TimeUtils.getInstance().parseStringMMDD(bean.checkInTime)
        tvCheckOutTime.text = TimeUtils.getInstance().parseStringMMDD(bean.departureTime)
        tvReservationName.text = "姓名：${bean.customerName}"
        tvReservationPhone.text = "电话：${bean.customerPhone}"
        tvTotalEvening.text = list[0]

    }

    private fun setCountTimer(time: String) {
        // The timer is built only on the first call; later calls restart the existing timer with
        // its first duration.
        if (timer == null) {
            val format = SimpleDateFormat("HH:mm:ss")
            // Formatting a duration as a time in GMT gives a clock reading: 905000 ms becomes
            // "00:15:05". Windows of 24 hours or more wrap around.
            format.timeZone = TimeZone.getTimeZone("GMT+00:00")
            // time is the remaining payment window in seconds
            timer = object : CountDownTimer(time.toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val format1 = format.format(millisUntilFinished)

                    ctvPayTime.text = "支付：$format1"
                }

                override fun onFinish() {
                    LogUtils.e("dialog****finish#####")
                    if (dialog == null)
                        dialog = TimeFinishDialog(this@PayOrderActivity)
                    // One listener object satisfies both dialog interfaces, so TimeFinishDialog
                    // can accept it.
                    dialog!!.setListener(object : TimeFinishDialog.onGobackInterface, CreateOrderTips.onGobackInterface {
                        override fun onCancelClick() {
                            val bean = EventPayBean()
                            // Other EventBus subscribers get a close request; this activity's own
                            // handler ignores true.
                            bean.isNeedCloseActivity = true
                            EventBus.getDefault().post(
                                    bean
                            )
                            finish()
                        }

                        override fun onOrderNowClick() {
                            finish()
                        }
                    })
                    dialog!!.showDialog()

                }
            }
        }
        // Each call restarts the countdown from its full length.
        timer!!.start()
    }

    private fun doPay(weChatPy: Boolean) {

        // Until the order detail has loaded, there is no id to pay with.
        if (payId == null || payId!!.isBlank()) {
            ToastUtils.show(getString(R.string.getorder_detail_failed))
            return
        }
        var way: String?
        if (weChatPy) {
            way = "1"
        } else
            way = "2"
        // The loading dialog is closed again by needCloseDialog, onError or a completed-payment
        // event.
        showLoadingDialog()
        preser.doPay(payId, way)

    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onTopFinishClick() {
        goBack()
    }

    private fun goBack() {
        // Before payment, a confirmation dialog appears: its cancel action leaves the screen,
        // while its order-now action does nothing, so the user stays to pay.
        if (!paySuccess) {
            if (tipDialog == null)
                tipDialog = CreateOrderTips(this)
            tipDialog!!.setListener(object : CreateOrderTips.onGobackInterface {
                override fun onCancelClick() {
                    finish()
                }

                override fun onOrderNowClick() {

                }
            })
            tipDialog!!.showDialog()
        } else
            finish()
    }

    override fun needCloseDialog() {
        closeLoadingDialog()
    }
}
