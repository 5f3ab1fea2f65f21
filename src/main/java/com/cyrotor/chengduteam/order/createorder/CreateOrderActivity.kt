/*
 * Collects the booker's name, phone and agreement consent for a hotel booking passed in through
 * intent extras, then creates the order in two server steps. startActivty packs a
 * CreateOrderIntentBean and a room map into extras, and onCreate reads them, fills the summary
 * views and creates both presenters. On submit, toCreateOrder validates the form and asks
 * CreaterOrderPresenter for per-date prices. onQueryMoneyDateSuccess then builds and queues the
 * order, and onCrateOrderSuccess or onNotPayCodeFind moves on to payment. EventBus events update
 * the shown price or mark payment done, which changes how goBack leaves. The ChoiseRoomType
 * singleton is checked on submit and cleared on destroy.
 */
package com.cyrotor.chengduteam.order.createorder

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHodetailMoneyBean
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomInfoSimpleBean
import com.cyrotor.chengduteam.homepage.child.hotel.dialog.NotPayDialog
import com.cyrotor.chengduteam.homepage.child.ordertime.OrderTimeActivity
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity
import com.cyrotor.chengduteam.my.lievein.LieveInActivity
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType
import com.cyrotor.chengduteam.my.presoncenter.UserUtils
import com.cyrotor.chengduteam.order.createorder.bean.CreaetOrderBean
import com.cyrotor.chengduteam.order.createorder.bean.CreateOrderIntentBean
import com.cyrotor.chengduteam.order.createorder.bean.RoomCheckInDtos
import com.cyrotor.chengduteam.order.createorder.contract.CreaterOrderContract
import com.cyrotor.chengduteam.order.createorder.contract.LievePersonContract
import com.cyrotor.chengduteam.order.createorder.dialog.CreateOrderTips
import com.cyrotor.chengduteam.order.createorder.presenter.AddContractPresenter
import com.cyrotor.chengduteam.order.createorder.presenter.CreaterOrderPresenter
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean
import com.cyrotor.chengduteam.order.payorder.bean.IntentPayOrderBean
import com.cyrotor.chengduteam.utils.ActivityUtils
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.TimeUtils
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.utils.UIUtils

import java.io.Serializable

import kotterknife.bindView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CreateOrderActivity : BaseActivity(), View.OnClickListener, CreaterOrderContract.View, LievePersonContract.View {

    /**
     * Shared by both permission-refusal callbacks. It is created lazily and then reused, so
     * repeated refusals show the same dialog instance.
     */
    private var dialog: PermissDialog? = null

    /**
     * Opens the system contact picker with request code 6, which is the code onActivityResult
     * matches to read the chosen contact's name and number.
     */
    fun getContractSuccess() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startActivityForResult(intent, 6)
    }

    /**
     * Forwards the result to CreateOrderActivityPermissionsDispatcher, the same dispatcher onClick
     * uses through getContractSuccessWithCheck.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CreateOrderActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Shows the permission dialog, whose button sends the user to the permission screen through
     * ActivityUtils. The listener is set again on every call and replaces the earlier one.
     */
    fun getContractDenied() {//拒绝

        if (dialog == null) {
            dialog = PermissDialog(this)
        }
        dialog!!.setPermissionAgain(object : PermissDialog.onRequestPermissionAgain {
            override fun onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(this@CreateOrderActivity)
            }
        })
        dialog!!.showDialog()
        dialog!!.setCenterText(this.getString(R.string.read_contract_permissiondone))
    }

    /**
     * Uses the same dialog, listener and text as getContractDenied, but for the never-ask-again
     * case.
     */
    fun getContractNaverAsk() {

        if (dialog == null) {
            dialog = PermissDialog(this)
        }

        dialog!!.setPermissionAgain(object : PermissDialog.onRequestPermissionAgain {
            override fun onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(this@CreateOrderActivity)
            }
        })
        dialog!!.showDialog()
        dialog!!.setCenterText(this.getString(R.string.read_contract_permissiondone))
    }

    /**
     * Room map read from the intent. It is passed on to OrderTimeActivity and PayOrderActivity and
     * cleared in onDestroy.
     */
    private lateinit var map: HashMap<String, RoomInfoSimpleBean>
    /**
     * Booking details from the "data" extra. Nearly every step reads them, so parseIntent must run
     * before initView and before any click.
     */
    private lateinit var data: CreateOrderIntentBean

    private var notPayDialog: NotPayDialog? = null

    private lateinit var preser: CreaterOrderPresenter

    private val ctvArgeementLeft : TextView by bindView(R.id.ctvArgeementLeft)

    private val tvHotelSmallName: TextView by bindView(R.id.tvHotelSmallName)

    private val llAddContractGroup: LinearLayout by bindView(R.id.llAddContractGroup)
    private val ivContractPerson: FrameLayout by bindView(R.id.ivContractPerson)

    private val tvCheckOutTime: TextView by bindView(R.id.checkOutTIME)
    private val tvHotelName: TextView by bindView(R.id.tvHotelName)
    private val tvRoomNumberInfo: TextView by bindView(R.id.tvRoomNumberInfo)
    private val tvOrderRoomTimeInfo: TextView by bindView(R.id.tvOrderRoomTimeInfo)
    private val etNmae: EditText by bindView(R.id.etNmae)
    private val etPhone: EditText by bindView(R.id.etPhone)
    private val tvRoomInfoMation: TextView by bindView(R.id.tvRoomInfoMation)
    private val ccbregisterAgreement: CheckBox by bindView(R.id.ccbregisterAgreement)
    private val crlwriteorderAgreement: RelativeLayout by bindView(R.id.crlwriteorderAgreement)
    private val tvUserLinveInAgreement: TextView by bindView(R.id.tvUserLinveInAgreement)
    //底部布局
    private val tvMoney: TextView by bindView(R.id.tvMoney)
    private val llMoneyGroup: LinearLayout by bindView(R.id.llMoneyGroup)
    private val ctvorderwrite: TextView by bindView(R.id.ctvorderwrite)

    private val llHotelBottom: LinearLayout by bindView(R.id.llHotelBottom)

    private val orderwrite_infomation: String = "<font color=\"#333333\">支付说明</font><br/><br/>- 预定酒店需30分钟之内完成支付，超过30分钟则视用户自动放弃本次预约，即该订单失效<br/><br/><font color=\"#333333\">退改说明</font><br/><br/>- 预定入住当天时间13:00点之前可以免费取消及退款；<br/>- 超过预定入住当天时间13:00点，视为已入住或使用该房间，房间将整日预留，概不退款；<br/>- 若需要更改入住日期需用户与酒店客服沟通，最终以沟通结果为标准。<br/><br/><font color=\"#333333\">押金说明</font><br/><br/>- 付费物品使用后将按实际价格扣除用户押金，多退少补。<br/>- 免费使用的物品请合理利用，务必不铺张浪费。"

    companion object {
        @JvmStatic
        fun startActivty(context: Context, ser: Serializable, map: Map<String, RoomInfoSimpleBean>) {
            val intent = Intent(context, CreateOrderActivity::class.java)
            intent.putExtra("data", ser)
            intent.putExtra("map", map as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_order)
        parseIntent()
        initView()
        EventBus.getDefault().register(this)
    }

    private fun parseIntent() {
        // These are unchecked casts, so a missing or wrongly typed extra throws here during
        // onCreate.
        map = intent.getSerializableExtra("map") as HashMap<String, RoomInfoSimpleBean>
        data = intent.getSerializableExtra("data") as CreateOrderIntentBean

        tvHotelName.text = data.title
        tvHotelSmallName.text = data.hotelName
        tvRoomNumberInfo.text = data.roomNumber
        //显示入住 退房天数
        val startDate = TimeUtils.getInstance().getDateOfWeek(data.beginTime)
        val endDate = TimeUtils.getInstance().getDateOfWeek(data.endTime)

        tvOrderRoomTimeInfo.text = startDate
        tvCheckOutTime.text = endDate + data.totalEvaning
        tvMoney.text = data.money

        // The presenter is created here, before initView, so it already exists when the first
        // click can reach toCreateOrder.
        preser = CreaterOrderPresenter(this)

    }

    private var tipDialog: CreateOrderTips? = null

    /**
     * Runs after parseIntent because it reads data.selectRoomSize. Tapping either the agreement
     * row or its left text toggles the same checkbox.
     */
    private fun initView() {
        showSuccessView()
        mTvUititle.setText(getString(R.string.order_write))
        crlwriteorderAgreement.setOnClickListener(this)
        llMoneyGroup.setOnClickListener(this)
        ctvorderwrite.setOnClickListener(this)
        ivContractPerson.setOnClickListener(this)
        tvUserLinveInAgreement.setOnClickListener(this)
        ctvArgeementLeft.setOnClickListener(this)

        // The fixed payment, refund and deposit notes in orderwrite_infomation are HTML, so they
        // are shown as styled text.
        tvRoomInfoMation.text = Html.fromHtml(orderwrite_infomation)

        // The occupant presenter receives the container view and then the selected room count,
        // before any occupant result can arrive in onActivityResult.
        contractPreser = AddContractPresenter(this)
        contractPreser.onAllViewCreateFinish(this, llAddContractGroup)
        contractPreser.setTotalRoomSize(data.selectRoomSize)

        UIUtils.setEditTextInhibitInputSpaChat(etNmae)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.crlwriteorderAgreement -> ccbregisterAgreement.isChecked = !ccbregisterAgreement.isChecked

            R.id.ctvArgeementLeft -> ccbregisterAgreement.isChecked = !ccbregisterAgreement.isChecked

            R.id.tvUserLinveInAgreement -> WebViewActivity.loadUrl(this, "https://www.hotel.example/mobile/dt/booking_information.html", "地球仓入住协议")

            // Sends one comma-joined date string followed by the room id, plus the room map and
            // the deposit. For example, beginTime "A" and endTime "B" give the list ["A,B",
            // roomId].
            R.id.llMoneyGroup ->
                if (data != null) {
                    val list = ArrayList<String>()
                    list.add(data.beginTime + "," + data.endTime)
                    list.add(data.roomId)
                    OrderTimeActivity.startActivity(this, list, map, data.deposti)
                }
            // Contact picking goes through the permission dispatcher instead of calling
            // getContractSuccess directly.
            R.id.ivContractPerson -> CreateOrderActivityPermissionsDispatcher.getContractSuccessWithCheck(this)

            R.id.ctvorderwrite -> toCreateOrder()

            else -> {

            }
        }
    }


    /**
     * First of the two requests: it asks for the prices of each date in the stay for this room.
     * The answer comes back in onQueryMoneyDateSuccess.
     */
    private fun sendCrateOrderMapInfo() {
        val roomId = data.roomId
        val beginTime = data.beginTime
        val endTime = data.endTime
        preser.createRoomDatePrice(roomId, beginTime, endTime)
    }

    /**
     * Second step: builds the order from the form fields, the intent data and the per-date list
     * returned by the price query. Name and phone are read again here, so they reflect the fields
     * now, not when validation ran.
     */
    override fun onQueryMoneyDateSuccess(roomCheckInDtos: List<RoomCheckInDtos>?) {
        val bean = CreaetOrderBean()
        //用户名字
        val user = UserUtils.getInstance()
        bean.customerId = user.id
        bean.customerName = etNmae.text.toString().trim()
        bean.customerPhone = etPhone.text.toString().trim()
        bean.channel = "0"
        // Both dates get " 12:00:00" appended. For example, a beginTime of "D" becomes "D
        // 12:00:00".
        bean.checkInTime = data.beginTime + " 12:00:00"
        bean.departureTime = data.endTime + " 12:00:00"
        bean.deposit = data.deposti
        bean.sethId(data.hotelId)
        bean.setpId(data.productId)
        bean.roomCheckInDtos = roomCheckInDtos
        preser.crateOrderQueue(bean)
    }

    private fun toCreateOrder() {
        // The checks run in order and stop at the first failure with a toast. They require every
        // room to have occupants, a non-blank name that passes UIUtils.isChinese, a non-blank
        // phone that passes UIUtils.isPhone, and a checked agreement.
        LogUtils.e("crateOrder***", ChoiseRoomType.getInstance().canCrateOrder().toString())
        //这里要判断房间是不是都完成了？
        if (!ChoiseRoomType.getInstance().canCrateOrder()) {
            ToastUtils.show("提示您还有房间未选择入住人〜")
            return
        }
        val toString = etNmae.text.toString().trim()
        if (toString.isBlank()) {
            ToastUtils.show(this.getString(R.string.qing_shuru_yu_ding_ren_ximngm))
            return
        }
        //判断名字
        if (!UIUtils.isChinese(toString)) {
            ToastUtils.show(this.getString(R.string.name_input_error))
            return
        }

        val tPhone = etPhone.text.toString().trim()

        if (tPhone.isBlank()) {
            ToastUtils.show(this.getString(R.string.order_man_phone_empty))
            return
        }
        if (!UIUtils.isPhone(tPhone)) {
            ToastUtils.show(this.getString(R.string.write_order_phone_error))
            return
        }

        if (!ccbregisterAgreement.isChecked) {
            ToastUtils.show("用户需同意地球仓入住协议")
            return
        }
        // The order is not created here. This asks for the per-date prices, and
        // onQueryMoneyDateSuccess builds and queues the order from that result. The loading dialog
        // is closed by onCrateOrderSuccess, onNotPayCodeFind or createOrderFiled.
        sendCrateOrderMapInfo()
        showLoadingDialog()
    }

    /**
     * Closes the loading dialog and hands the new order id, a display summary and the room map to
     * PayOrderActivity. It then finishes, so going back from payment does not return to this form.
     */
    override fun onCrateOrderSuccess(id: String) {
        closeLoadingDialog()

        val bean = IntentPayOrderBean()
        bean.name = data.title
        bean.roomNumbers = data.roomNumberSize
        bean.orderManName = etNmae.text.toString()
        bean.ordrrManPhone = etPhone.text.toString()
        bean.checkInTime = TimeUtils.getInstance().parseStringMMDD(data.beginTime)
        bean.checkOutTime = TimeUtils.getInstance().parseStringMMDD(data.endTime)
        // For example, a totalEveningNumber of 2 becomes "2" followed by the R.string.evening
        // text.
        bean.totlaEvening = data.totalEveningNumber.toString() + this.getString(R.string.evening)
        PayOrderActivity.startActivity(this, id, bean, map)
        finish()
    }

    /**
     * On failure only the loading dialog is closed. The form and its state stay as they are, so
     * the user can submit again.
     */
    override fun createOrderFiled() {
        closeLoadingDialog()
    }

    /**
     * The branches are checked in order, so a result with request code 6 or 1 never reaches the
     * resultCode 7 branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择联系人的返回
        if (requestCode == 6 && data != null) {

            val phoneContracts = getPhoneContracts(data.data)
            // The pick is used only when both a name and a number were found. Spaces are stripped
            // from the number and it is kept only if it is 11 characters long, in which case the
            // contact name also fills the name field. Otherwise the phone field is cleared and a
            // toast is shown.
            if (phoneContracts != null && phoneContracts.size == 2) {
                etPhone.setText(phoneContracts[1].replace(" ", ""))
                //判断这个数字是不是11
                val s = etPhone.text.toString()
                if (s.trim().length != 11) {
                    etPhone.setText("")
                    ToastUtils.show("未能成功读取联系人信息，请输入相关联系人")
                } else {
                    etNmae.setText(phoneContracts[0])
                }
            }

        } else if (requestCode == 1 && data != null) {//添加入住人
            contractPreser.onActivityDataHasChanged()
        } else if (resultCode == 7 && data != null) {
            //出入人的返回
            contractPreser.onAcitivtyResult(data)
        }
    }

    /**
     * Reads the picked contact's display name, then queries the phone table by that contact's _ID
     * and takes the first number. It returns [name, number], or [name] when there is no phone
     * cursor. After an exception it shows a toast and returns whatever was collected so far. Both
     * cursors are closed in finally.
     */
    private fun getPhoneContracts(uri: Uri): List<String> {
        val contract= ArrayList<String>()
        val resolver = this.contentResolver
        //查询的字段
        val PHONES_PROJECTION = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
        var phoneCursor: Cursor? = null
        val cursor = resolver.query(uri, null, null, null, null)
        try {
            // Only the first row of the picked contact is read. The name column is found by the
            // DISPLAY_NAME entry of the projection array.
            if (cursor.moveToFirst()) {
                //获取联系人的姓名
                val contractName = cursor.getString(cursor.getColumnIndex(PHONES_PROJECTION[0]))
                contract.add(contractName)
                val contractId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(contractId), null)
                LogUtils.e("contract*****" + phoneCursor)
                if (phoneCursor != null) {
                    phoneCursor.moveToFirst()
                    val contractPhone = phoneCursor.getString(phoneCursor.getColumnIndex(PHONES_PROJECTION[1]))
                    contract.add(contractPhone)
                }
            }
        } catch (e: Exception) {

            ToastUtils.show("未能成功读取联系人信息，请输入相关联系人")
            e.printStackTrace()
        } finally {
            phoneCursor?.close()
            cursor?.close()
        }
        return contract
    }

    /**
     * Set by an EventPayBean. Once it is true, goBack finishes directly instead of showing the
     * leave-confirmation dialog.
     */
    private var paySuccess: Boolean = false

    /**
     * Payment event: marks payment as done, finishes the screen when the event asks for it, and
     * closes the leave dialog if one was created.
     */
    @Subscribe
    fun onEventMainThread(bean: EventPayBean) {
        paySuccess = true
        if (bean.isNeedCloseActivity) {
            finish()
        }
        tipDialog?.close()
    }

    /**
     * Price update event: replaces the bottom price text with the money value the event carries.
     */
    @Subscribe
    fun onEventMainThread(bean: EventHodetailMoneyBean) {
        tvMoney.text = bean.money
    }


    /**
     * Unregisters to match the registration in onCreate. It also clears the room map and the
     * ChoiseRoomType singleton, so the next booking does not start with this one's occupant
     * selections.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        map.clear()
        ChoiseRoomType.getInstance().clear()
    }

    //lieve person
    private lateinit var contractPreser: AddContractPresenter

    /**
     * Opens the occupant screen with the number of selected rooms from the intent data.
     */
    override fun moveToLievePersonUi() {
        LieveInActivity.startActivity(this, data.selectRoomSize)
    }

    /**
     * Created lazily and reused. Cancel closes this screen, while pay opens PayOrderActivity with
     * only the order id and no summary or room map.
     */
    private fun showNotPayDialog(orderId: String) {
        if (notPayDialog == null) {
            notPayDialog = NotPayDialog(this)
        }
        notPayDialog!!.setListener(object : NotPayDialog.onNotPayDialogChoise {
            override fun onCancelOrderClick() {
                finish()
            }

            override fun onPayClcik() {
                //去支付订单
                PayOrderActivity.startActivity(this@CreateOrderActivity, orderId)
            }
        })
        notPayDialog!!.showDialog()
    }

    /**
     * Called when the server reports an existing unpaid order. It ends the loading state, and the
     * code passed in must not be null because it goes to the dialog.
     */
    override fun onNotPayCodeFind(orderCode: String?) {
        closeLoadingDialog()
        showNotPayDialog(orderCode!!)
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onTopFinishClick() {
        goBack()
    }

    /**
     * Back and the title-bar close button share this path. Before payment it shows a confirmation
     * dialog: cancel finishes the screen, and order-now does nothing, leaving the user on the
     * form.
     */
    private fun goBack() {
        if (!paySuccess) {
            if (tipDialog == null) {
                tipDialog = CreateOrderTips(this)
            }
            tipDialog!!.setListener(object : CreateOrderTips.onGobackInterface {
                override fun onCancelClick() {
                    finish()
                }

                override fun onOrderNowClick() {

                }
            })
            tipDialog!!.showDialog()
        } else {
            finish()
        }

    }
}
