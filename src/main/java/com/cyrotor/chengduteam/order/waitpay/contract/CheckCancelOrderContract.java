/*
 * Declares the model, view and presenter roles for checking an order by id. The presenter forwards
 * the request to the model, which reports back through presenter callbacks that mirror the view's.
 */
package com.cyrotor.chengduteam.order.waitpay.contract;

public interface CheckCancelOrderContract {
    interface Presenter {
        void toCheckOrder(String orderId);

        void onCheckOrderResult(String data);

        void onCheckOrderFailed();
    }

    interface View {
        void onCheckOrderResult(String msg);

        void onCheckOrderFailed();
    }

    interface Model {
        void toCheckOrder(String orderId, Presenter presenter);

    }
}
