/*
 * Three-way contract for an order's pay ways. Presenter.getOrderPayWay hands itself to
 * Model.getOrderPayWay, and the outcome comes back as onOrderPaySuccess with a list or as
 * onOrderPayFailed, and the View repeats each.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.contract;

import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayWay;

import java.util.List;

public interface OrderPayWayContract {
    interface View {
        void onOrderPaySuccess(List<OrderPayWay> datas);
        void onOrderPayFailed();
    }

    interface Presenter {
        void getOrderPayWay(String orderId);
        void onOrderPaySuccess(List<OrderPayWay> datas);
        void onOrderPayFailed();
    }

    interface Model {
        void getOrderPayWay(String orderId,Presenter presenter);
    }
}
