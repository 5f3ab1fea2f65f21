/*
 * Declares the order-detail MVP roles. The View asks the Presenter to load, and the Presenter
 * forwards the request to the Model with itself as the callback. The Model reports back through
 * the Presenter's success and failed methods, which the Presenter relays to the View. Two loads
 * run this way: one order's details, and a list of GuessBean recommendations for that order.
 */
package com.cyrotor.chengduteam.order.orderdetail.contract;

import com.cyrotor.chengduteam.order.orderdetail.bean.GuessBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;

import java.util.List;

public interface OrderDetailContract {

    interface Model{

        void loadOrderDetail(String orderId,Presenter presenter);

        void loadGuessWantToGo(String orderId,String num,Presenter presenter);
    }

    interface View{

        void onLoadOrderDetailSuccess(OrderDetail detail);

        void loadOrderDetailFailed();

        void onLoadGussWantToGoSuccess(List<GuessBean> list);

        void loadGuessLikeFailed();
    }

    interface Presenter{

        void onLoadOrderDetailSuccess(OrderDetail detail);

        void loadOrderDetail(String orderId);

        void loadOrderDetailFailed();

        void onLoadGussWantToGoSuccess(List<GuessBean> list);

        void loadGuessWantToGo(String orderId,String num);

        void loadGuessLikeFailed();
    }
}
