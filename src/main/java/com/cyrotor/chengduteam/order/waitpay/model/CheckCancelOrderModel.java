/*
 * Runs the order check by reusing one ChargeOrderMode request object. Each call sets the order id
 * and a fresh result callback, then starts loading. On success, the "data" field is pulled from
 * the JSON response and passed to the presenter. On error, a failure is reported.
 */
package com.cyrotor.chengduteam.order.waitpay.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.ordercancel.model.ChargeOrderMode;
import com.cyrotor.chengduteam.order.waitpay.contract.CheckCancelOrderContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

public class CheckCancelOrderModel implements CheckCancelOrderContract.Model {

    private ChargeOrderMode mode;

    @Override
    public void toCheckOrder(String orderId, final CheckCancelOrderContract.Presenter presenter) {
        // Created once and then reused, so the id and callback set below replace those from any
        // earlier call.
        if (mode == null) {
            mode = new ChargeOrderMode(false);
        }
        mode.setOrderId(orderId);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String successData) {
                String data = JsonUtils.getSingleData(successData, "data");
                presenter.onCheckOrderResult(data);
            }

            @Override
            public void onError() {
                presenter.onCheckOrderFailed();
            }

            @Override
            public void onUpdateEmpty(String successData) {

            }
        });
        mode.loadData();
    }
}
