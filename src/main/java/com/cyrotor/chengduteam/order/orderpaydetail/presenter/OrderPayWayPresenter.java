/*
 * Presenter for an order's pay ways. It creates its own OrderPayWayModel and passes the request
 * and both outcomes through unchanged.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.presenter;

import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayWay;
import com.cyrotor.chengduteam.order.orderpaydetail.contract.OrderPayWayContract;
import com.cyrotor.chengduteam.order.orderpaydetail.model.OrderPayWayModel;

import java.util.List;

public class OrderPayWayPresenter implements OrderPayWayContract.Presenter {
    private OrderPayWayContract.View view;
    private OrderPayWayContract.Model mode;
    public OrderPayWayPresenter(OrderPayWayContract.View view) {
        this.view = view;
        mode=new OrderPayWayModel();
    }

    @Override
    public void getOrderPayWay(String orderId) {
        // Passing this lets the model report back on onOrderPaySuccess or onOrderPayFailed, which
        // forward to the view.
        mode.getOrderPayWay(orderId,this);
    }


    @Override
    public void onOrderPaySuccess(List<OrderPayWay> datas) {
        view.onOrderPaySuccess(datas);
    }

    @Override
    public void onOrderPayFailed() {
      view.onOrderPayFailed();
    }
}
