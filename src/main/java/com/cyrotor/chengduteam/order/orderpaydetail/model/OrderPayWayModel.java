/*
 * Fetches an order's pay ways and reports them to a presenter. One OrderPayWayMode is created
 * lazily and reused. Each call sets the order id, replaces the result listener with one bound to
 * this call's presenter, and then starts loadData.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayWay;
import com.cyrotor.chengduteam.order.orderpaydetail.contract.OrderPayWayContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderPayWayModel implements OrderPayWayContract.Model {
    private OrderPayWayMode mode;
    @Override
    public void getOrderPayWay(String orderId, final OrderPayWayContract.Presenter presenter) {
        // Built with isShowDialog false, only when no mode exists yet.
        if(mode==null)mode=new OrderPayWayMode(false);
        mode.setOrderId(orderId);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int returnCode, String data) {
                String data1= JsonUtils.getSingleData(data,"data");
                // The TypeToken subclass carries the generic element type OrderPayWay into Gson's
                // parse of the extracted data string.
                List<OrderPayWay> orderPayDetails=new Gson().fromJson(data1,new TypeToken<List<OrderPayWay>>(){}.getType());
                presenter.onOrderPaySuccess(orderPayDetails);
            }

            @Override
            public void onUpdateEmpty(String reason) {

            }

            @Override
            public void onError() {
                presenter.onOrderPayFailed();
            }
        });
        // The listener and id are already in place, so the request runs with this call's values.
        mode.loadData();
    }
}
