/*
 * Declares the three roles for deleting an order. The Model's method takes the Presenter to report
 * back to, and the Presenter's success and failure callbacks mirror the View's, each carrying the
 * item position.
 */
package com.cyrotor.chengduteam.order.ordercancel.contract;

public interface DeleteOrderContract {
    interface Model{
        void doDeleteOrder(String orderId, int position, Presenter presenter);
    }
    interface Presenter{
        void doDeleteOrder(String orderId, int position);
        void onDeleteOrderSuccess(int position);
        void onDeleteOrderFailed(int position);
    }
    interface View{
        void onDeleteOrderSuccess(int position);
        void onDeleteOrderFailed(int position);
    }
}
