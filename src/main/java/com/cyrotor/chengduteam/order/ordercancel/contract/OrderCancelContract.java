/*
 * Declares the roles for loading cancellation tags and cancelling an order. Model methods receive
 * the Presenter to call back. The load and failure callbacks have the same names on the Presenter
 * and the View, but cancel success is toCancelOrderSuccess on the Presenter and
 * onCancelOrderSuccess on the View.
 */
package com.cyrotor.chengduteam.order.ordercancel.contract;

import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;

import java.util.List;

public interface OrderCancelContract {
    interface Model {
        void loadCancelOrderTag(Presenter presenter);
        void toCancelOrder(String orderId, String orderCalcelReason,String dutyFlag, Presenter presenter);
    }

    interface Presenter {
        void onCancelReasonTagLoadSuccess(List<CancelData> tags);
        void loadCancelOrderTag();
        /**
         * The reason is a single string; the activity joins typed text and selected tags with
         * commas before passing it.
         */
        void toCancelOrder(String orderId, String orderCalcelReason,String dutyFlag);
        void toCancelOrderSuccess(String msg);
        void onCancelOrderFailed();

    }

    interface View {
        void onCancelReasonTagLoadSuccess(final List<CancelData> tags);
        void onCancelOrderSuccess(String msg);
        void onCancelOrderFailed();
    }
}
