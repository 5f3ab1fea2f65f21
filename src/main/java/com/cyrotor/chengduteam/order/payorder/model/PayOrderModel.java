/*
 * Runs the three network calls of the pay-order screen and hands parsed results to the presenter.
 * Each call lazily creates one request object, keeps it in a field and reuses it, so repeated
 * calls replace its parameters and callback before loading again. Responses are read from the JSON
 * "data" field and parsed with Gson into order detail, payment or per-day room beans. Only doPay
 * forwards failures to the presenter; the other two ignore errors and empty results.
 */
package com.cyrotor.chengduteam.order.payorder.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderdetail.mode.OrderDetailMode;
import com.cyrotor.chengduteam.order.payorder.bean.AlPayBean;
import com.cyrotor.chengduteam.order.payorder.bean.EveryDayRoomBean;
import com.cyrotor.chengduteam.order.payorder.bean.PayInfoBean;
import com.cyrotor.chengduteam.order.payorder.bean.WechatPayEntryBean;
import com.cyrotor.chengduteam.order.payorder.contract.PayOrderContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PayOrderModel implements PayOrderContract.Model {

    /**
     * Each field is set on first use and reused afterwards, so the latest call's order id and
     * callback are the ones in effect.
     */
    private OrderDetailMode orderDetailMode;
    private PayMode payMode;
    private EveryDayOrderMoney everyDayOrderMoney;

    @Override
    public void getOrderDetail(String orderId, final PayOrderContract.Presenter presenter) {
        // Created with false, while the payment request below passes true for its loading flag.
        if (orderDetailMode ==null){
            orderDetailMode = new OrderDetailMode(false);
        }
        orderDetailMode.setOrderId(orderId);
        orderDetailMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String type) {

            }

            @Override
            public void onSuccess(int code, String json) {
                LogUtils.e("OrderDetailSuccews"+json);
                String data = JsonUtils.getSingleData(json,"data");
                OrderDetail bean = new Gson().fromJson(data, OrderDetail.class);
                presenter.queryOrderDetailSuccess(bean);
            }

            @Override
            public void onError() {

            }
        });
        orderDetailMode.loadData();
    }


    @Override
    public void doPay(String orderId, final String payType, final PayOrderContract.Presenter presenter) {
        if (payMode==null){
            payMode = new PayMode(true);
        }
        // payType is stored as the bean's type; PayMode and onSuccess below both treat "1" as
        // WeChat and anything else as Alipay.
        PayInfoBean bean = new PayInfoBean();
        bean.setPayId(orderId);
        bean.setType(payType);
        // PayMode's request parameters take the IP from clientIP() rather than from this bean
        // field.
        bean.setSpbill_create_ip(MoblieInfoUtils.getLocalIpAddress());
        payMode.setBean(bean);

        payMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String type) {

            }

            @Override
            public void onSuccess(int code, String json) {
                // The callback captures payType, so the response is parsed with the type this call
                // was made with.
                if (payType.equals("1")){
                    String data = JsonUtils.getSingleData(json,"data");
                    WechatPayEntryBean bean = new Gson().fromJson(data, WechatPayEntryBean.class);
                    presenter.onWechatPay(bean);

                }else{
                    AlPayBean bean = new Gson().fromJson(JsonUtils.getSingleData(json, "data"), AlPayBean.class);
                    presenter.onAiPay(bean);
                }
            }

            @Override
            public void onError() {
                presenter.onError();
            }
        });

        payMode.setBean(bean);
        payMode.loadData();
    }

    @Override
    public void everyDayOrderMoney(String orderId, final PayOrderContract.Presenter presenter) {
        if (everyDayOrderMoney ==null){
            everyDayOrderMoney = new EveryDayOrderMoney(false);
        }
        everyDayOrderMoney.setOrderId(orderId);
        everyDayOrderMoney.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String type) {

            }

            @Override
            public void onSuccess(int code, String json) {
                String s = JsonUtils.getSingleData(json, "data");
                // TypeToken keeps the generic List element type, which Gson needs to build
                // EveryDayRoomBean items instead of plain maps.
                List<EveryDayRoomBean> everyDayRoomBeen = new Gson().fromJson(s, new TypeToken<List<EveryDayRoomBean>>() {
                }.getType());

                presenter.onEveryDayRoomOrderSuccess(everyDayRoomBeen);
            }

            @Override
            public void onError() {

            }
        });
        everyDayOrderMoney.loadData();
    }


}
