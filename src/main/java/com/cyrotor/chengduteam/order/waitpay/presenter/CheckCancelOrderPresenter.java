/*
 * Connects a check-order view to its model. The constructor builds a CheckCancelOrderModel,
 * requests go to it with this presenter as the callback target, and each result or failure is
 * passed unchanged to the view.
 */
package com.cyrotor.chengduteam.order.waitpay.presenter;

import com.cyrotor.chengduteam.order.waitpay.contract.CheckCancelOrderContract;
import com.cyrotor.chengduteam.order.waitpay.model.CheckCancelOrderModel;

public class CheckCancelOrderPresenter implements CheckCancelOrderContract.Presenter {
    private CheckCancelOrderContract.Model mode;
    private CheckCancelOrderContract.View view;

    public CheckCancelOrderPresenter(CheckCancelOrderContract.View view) {
        this.view = view;
        mode = new CheckCancelOrderModel();
    }

    @Override
    public void toCheckOrder(String orderId) {
        // Passing this lets the model answer through onCheckOrderResult or onCheckOrderFailed.
        mode.toCheckOrder(orderId, this);
    }

    @Override
    public void onCheckOrderResult(String data) {
        view.onCheckOrderResult(data);
    }

    @Override
    public void onCheckOrderFailed() {
        view.onCheckOrderFailed();
    }
}
