/*
 * Callback contract for loading an order's payment detail. The presenter passes itself to
 * Model.toLoadOrderPayDetail, and the model answers through the presenter's success or failure
 * method, which the view mirrors.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.contract;

import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayDetail;

import java.util.List;

public interface OrderPayDetaiContract {
    interface View {
        void onOrdePayDetialSuccess(List<OrderPayDetail> list);

        void onOrderPayDetialFailed();
    }

    interface Presenter {
        void toLoadOrderPayDetail(String orderId);

        void onOrdePayDetialSuccess(List<OrderPayDetail> data);

        void onOrderPayDetialFailed();
    }

    interface Model {
        void toLoadOrderPayDetail(String orderId,OrderPayDetaiContract.Presenter presenter);
    }
}
