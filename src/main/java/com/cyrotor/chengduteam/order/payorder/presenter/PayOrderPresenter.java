/*
 * Drives the pay-order screen: it passes order detail, payment and per-day room requests to
 * PayOrderModel and turns the results into view updates. WeChat payment fills a PayReq from the
 * server's prepay data. Alipay payment runs PayTask on a new thread and posts the result to
 * mHandler, which raises an EventBus event on success or shows a toast. Per-day charges are
 * grouped by room and price into a public static list. The view must also be an Activity, since it
 * is cast to Context and Activity.
 */
package com.cyrotor.chengduteam.order.payorder.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectDateBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomInfoSimpleBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.DetailsBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.payorder.bean.AlPayBean;
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean;
import com.cyrotor.chengduteam.order.payorder.bean.EveryDayRoomBean;
import com.cyrotor.chengduteam.order.payorder.bean.PayResult;
import com.cyrotor.chengduteam.order.payorder.bean.WechatPayEntryBean;
import com.cyrotor.chengduteam.order.payorder.contract.PayOrderContract;
import com.cyrotor.chengduteam.order.payorder.model.PayOrderModel;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class PayOrderPresenter implements PayOrderContract.Presenter {

    /**
     * Used both to create the WeChat API object and to register the app before the request is
     * sent.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private PayOrderContract.Model mode;
    /**
     * Static and public, so every presenter instance and any other reader share one list;
     * onEveryDayRoomOrderSuccess clears and refills it.
     */
    public static List<ChoiseSelectItemBean> list =new ArrayList<>();
    private PayOrderContract.View  view;
    /**
     * Room id to room info, supplied by setRoomMap and read by addItem for room names.
     */
    private Map<String,RoomInfoSimpleBean>  roomMap;
    /**
     * Groups keyed by roomId + "_" + price; as a TreeMap it iterates in the string order of those
     * keys.
     */
    private Map<String,ChoiseSelectItemBean>  data;
    /**
     * Room ids whose first group already shows the title; only the keys matter.
     */
    private Map<String ,String> needShowTitleMap;
    private SimpleDateFormat format;
    private Map<String ,String> map;

    public PayOrderPresenter(PayOrderContract.View view) {
        this.view = view;
        mode = new PayOrderModel();
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    public void setRoomMap(Map<String, RoomInfoSimpleBean> roomMap) {
        this.roomMap = roomMap;
        for (Map.Entry<String ,RoomInfoSimpleBean> entry :roomMap.entrySet()){
            LogUtils.e("getRoomName1**",entry.getKey()+"*****"+entry.getValue());
        }
    }

    @Override
    public void getOrderDetail(String orderId) {
        mode.getOrderDetail(orderId,PayOrderPresenter.this);
    }


    @Override
    public void queryOrderDetailSuccess(OrderDetail bean) {
        view.queryOrderDetailSuccess(bean);
    }

    @Override
    public void doPay(String orderId, String payType) {
        mode.doPay(orderId,payType,PayOrderPresenter.this);
    }

    @Override
    public void onWechatPay(WechatPayEntryBean bean) {
        // view is cast to Context here, so the view implementation must be one.
        IWXAPI wxapi = WXAPIFactory.createWXAPI((Context)view, WECHAT_APP_ID, true);
        wxapi.registerApp(WECHAT_APP_ID);
        PayReq payReq = new PayReq();
        payReq.appId = bean.getAppid();
        payReq.partnerId = bean.getMch_id();
        payReq.prepayId = bean.getPrepay_id();
        // Fixed value; every other field of the request is copied from the server's response bean.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = bean.getNonce_str();
        payReq.timeStamp = bean.getTimestamp();
        payReq.sign = bean.getNewSign();
        wxapi.sendReq(payReq);
        // The dialog closes as soon as the request is handed to WeChat, before any payment result
        // arrives.
        view.needCloseDialog();
    }

    @Override
    public void everyDayOrderMoney(String orderId) {
        mode.everyDayOrderMoney(orderId,PayOrderPresenter.this);
    }

    @Override
    public void onEveryDayRoomOrderSuccess(List<EveryDayRoomBean> list) {
        if (data == null){
            data = new TreeMap<>();
            needShowTitleMap = new HashMap<>();
        }
        data.clear();
        needShowTitleMap.clear();
        // Resets the static allMoney to zero before the groups are rebuilt.
        ChoiseSelectItemBean.allMoney=0d;
        for (int i = 0; i < list.size(); i++) {
            EveryDayRoomBean bean = list.get(i);
            String roomId = bean.getRoomId();
            // Example: room A charged 200 on two days and 250 on one gives group "A_200" with two
            // dates and "A_250" with one; only the first group created for A, in list order, shows
            // the title.
            String key = roomId+ "_" +bean.getAmountReceivable();
            ChoiseSelectItemBean itemBean;
            if (data.containsKey(key)){
                itemBean = data.get(key);
            }else {
                itemBean = new ChoiseSelectItemBean();
                if (!needShowTitleMap.containsKey(roomId)) {
                    itemBean.setNeedShowTitle(true);
                    needShowTitleMap.put(roomId, roomId);
                }
                itemBean.setPrice(bean.getAmountReceivable());
                itemBean.setRoomName(bean.getNumber());
                data.put(key, itemBean);
            }

            ChoiseSelectDateBean dateBean = new ChoiseSelectDateBean();
            dateBean.setPrice(bean.getAmountReceivable());
            dateBean.setRoomId(bean.getRoomId());
            dateBean.setDate(parseDate(bean.getDate()));
            itemBean.addSubItem(dateBean);
        }
        if (PayOrderPresenter.list == null) {
            LogUtils.e("orderList333333333为控了");
        }

        // The shared list is emptied and refilled in place, so anyone holding the same list object
        // sees the new groups.
        PayOrderPresenter.list.clear();
        for (Map.Entry<String ,ChoiseSelectItemBean> entry :data.entrySet()) {
            ChoiseSelectItemBean value = entry.getValue();
            value.onAddFinishSetMoney();
            PayOrderPresenter.list.add(value);
        }
        // Sorting uses ChoiseSelectItemBean's own ordering, replacing the TreeMap key order.
        Collections.sort(PayOrderPresenter.list);

        view.onEveryDayRoomSuccess(PayOrderPresenter.list);
    }

    @Override
    public void onAiPay(final AlPayBean bean) {
        // payV2 blocks until Alipay finishes, so it runs on a separate thread and hands its result
        // map to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity)view);
                Map<String,String> result = alipay.payV2(bean.getBody(),true);
                Message msg = new Message();
                msg.what = 9000;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // Called right after the thread starts, not when the payment ends.
        view.needCloseDialog();
    }

    @Override
    public void onError() {
        view.onError();
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the presenter.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventPayBean bean = new EventPayBean();
                        bean.setNeedCloseActivity(false);
                        bean.setAiPay(true);
                        EventBus.getDefault().post(bean);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("您取消了支付");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Sums each item's non-empty totalMoney plus allMoney, then formats the sum. For example,
     * items "100" and "" with allMoney "50" give 150.0 before MoneyUtils.formatMoney. A
     * non-numeric string makes Double.valueOf throw.
     */
    private String getTotalMoney(String allMoney,List<ChoiseSelectItemBean> list){
        Double all =0d;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getTotalMoney())){
                all +=Double.valueOf(list.get(i).getTotalMoney());
            }
        }

        all += Double.valueOf(allMoney);
        return MoneyUtils.formatMoney(all+"");
    }



    /**
     * Same grouping as onEveryDayRoomOrderSuccess, but for DetailsBean. It needs data and
     * needShowTitleMap to exist and roomMap to contain the bean's room id, or it throws
     * NullPointerException.
     */
    private void addItem(DetailsBean bean){
        String roomId = bean.getRoomId();
        String key = roomId+ "_" +bean.getMoney();
        LogUtils.e("getRoomName",bean.getRoomId());
        ChoiseSelectItemBean itemBean;
        if (data.containsKey(key)){
            itemBean = data.get(key);
        }else {
            itemBean = new ChoiseSelectItemBean();
            itemBean.setPrice(bean.getMoney());
            // The title check here uses the room name as key and does not record it in
            // needShowTitleMap.
            if (!needShowTitleMap.containsKey(roomMap.get(bean.getRoomId()).getRoomName())) {
                itemBean.setNeedShowTitle(true);
            }
            itemBean.setRoomName(roomMap.get(bean.getRoomId()).getRoomName());
            data.put(key, itemBean);
        }

        ChoiseSelectDateBean dateBean = new ChoiseSelectDateBean();
        dateBean.setPrice(bean.getMoney());
        dateBean.setRoomId(bean.getRoomId());
        dateBean.setDate(parseDate(bean.getDate()));
        itemBean.addSubItem(dateBean);
    }

    /**
     * Round-trips the text through yyyy-MM-dd, so a one-digit month or day comes back zero-padded
     * and trailing text is dropped. On ParseException it returns an empty string.
     */
    private String parseDate(String date){
        if (format == null){
            format = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date date1;
        String out = "";
        try {
             date1 = format.parse(date);
            out = format.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  out;
    }

}
