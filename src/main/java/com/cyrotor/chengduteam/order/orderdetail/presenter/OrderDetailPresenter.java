/*
 * Connects the order-detail view to OrderDetailModel. Load calls go down to the model with this
 * presenter as the callback, and the model's success and failed calls are passed straight to the
 * view unchanged.
 */
package com.cyrotor.chengduteam.order.orderdetail.presenter;

import com.cyrotor.chengduteam.order.orderdetail.bean.GuessBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderdetail.contract.OrderDetailContract;
import com.cyrotor.chengduteam.order.orderdetail.model.OrderDetailModel;

import java.util.List;

public class OrderDetailPresenter implements OrderDetailContract.Presenter{

    private OrderDetailContract.View view;
    private OrderDetailContract.Model mode;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter gets its own
        // OrderDetailModel and its own reused request objects.
        this.mode = new OrderDetailModel();
    }

    @Override
    public void onLoadOrderDetailSuccess(OrderDetail orderDetail) {
        view.onLoadOrderDetailSuccess(orderDetail);
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // Passing this lets the model call back onLoadOrderDetailSuccess or loadOrderDetailFailed
        // when the request ends.
        mode.loadOrderDetail(orderId,this);
    }

    @Override
    public void loadOrderDetailFailed() {
        view.loadOrderDetailFailed();
    }

    @Override
    public void onLoadGussWantToGoSuccess(List<GuessBean> guessBeans) {
        view.onLoadGussWantToGoSuccess(guessBeans);
    }

    @Override
    public void loadGuessWantToGo(String orderId, String num) {
        mode.loadGuessWantToGo(orderId,num,this);
    }

    @Override
    public void loadGuessLikeFailed() {
        view.loadGuessLikeFailed();
    }
}
