/*
 * Runs the create-order screen's network calls and reports each outcome to the presenter passed
 * in. Each request object is made on first use and reused, and its inputs and result callback are
 * reset on every call before loadData starts it. Order creation reports success or code 9999
 * according to the response's code field, and room price queries parse the data field into a
 * RoomPrice. Failures from both calls go to createOrderFiled.
 */
package com.cyrotor.chengduteam.order.createorder.model;

import android.os.CountDownTimer;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;
import com.cyrotor.chengduteam.homepage.child.hotel.model.SelectDateRoomMoney;
import com.cyrotor.chengduteam.order.createorder.bean.CreaetOrderBean;
import com.cyrotor.chengduteam.order.createorder.contract.CreaterOrderContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;

public class CreaterOrderModel implements CreaterOrderContract.Model {

    private CountDownTimer timer;

    private final String TAG = "CreaterOrderModel";

    @Override
    public void crateOrderQueue(CreaetOrderBean bean, final CreaterOrderContract.Presenter preser) {
        if (createOrderMode == null) {
            createOrderMode = new CreateOrderMode(true);
        }
        createOrderMode.setBean(bean);
        createOrderMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                int i = JsonUtils.getIntegerData(result, "code");
                // Only codes 200 and 9999 reach the presenter; any other code in a successful
                // response is dropped without a callback.
                if (i == 200) {
                    String data = JsonUtils.getSingleData(result, "data");
                    preser.onCrateOrderSuccess(data);
                } else if (i == 9999) {
                    preser.onNotPayCodeFind(JsonUtils.getSingleData(result, "data"));
                }
            }

            @Override
            public void onUpdateEmpty(String empty) {

            }

            @Override
            public void onError() {
                preser.createOrderFiled();
            }
        });
        createOrderMode.loadData();
    }

    @Override
    public void createRoomDatePrice(final String roomId, final String beginTime, final String overDate, final CreaterOrderContract.Presenter preser) {
        if (moneyMode == null) {
            moneyMode = new SelectDateRoomMoney(false);
        }
        moneyMode.setRoomId(roomId);
        moneyMode.setDateStart(beginTime);
        moneyMode.setDateEnd(overDate);
        moneyMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                String data = JsonUtils.getSingleData(result, "data");
                // The data field holds the RoomPrice JSON; roomId and the dates come from the
                // final parameters, not from the response.
                RoomPrice roomPrice = new Gson().fromJson(data, RoomPrice.class);
                preser.onQueryRoomMoneySuccess(roomPrice, roomId, beginTime, overDate);
            }

            @Override
            public void onUpdateEmpty(String empty) {

            }

            @Override
            public void onError() {
                preser.createOrderFiled();
            }
        });
        moneyMode.loadData();
    }

    /**
     * Does nothing when no timer is set.
     */
    public void onFinish() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private CheckOrderCreateInfomation checkMode;

    private SelectDateRoomMoney moneyMode;

    private CreateOrderMode createOrderMode;

    private CancelOrderLineMode cancelOrderLineMode;

}
