/*
 * Passes the view's requests for cancel reasons and for cancelling an order to OrderCancelModel,
 * which calls back into this presenter; each callback is forwarded to the view unchanged, with
 * success carrying the id of the cancelled order.
 */
package com.cyrotor.chengduteam.order.ordercancel.presenter;

import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;
import com.cyrotor.chengduteam.order.ordercancel.contract.OrderCancelContract;
import com.cyrotor.chengduteam.order.ordercancel.model.OrderCancelModel;

import java.util.List;

public class OrderCancelPresenter implements OrderCancelContract.Presenter {

    private OrderCancelContract.View view;

    private OrderCancelModel mode;

    public OrderCancelPresenter(OrderCancelContract.View view){
        this.view = view;
        // Each presenter creates its own model, so the model's request objects, built on first
        // use, live as long as this presenter.
        mode = new  OrderCancelModel();
    }



    @Override
    public void loadCancelOrderTag() {
        mode.loadCancelOrderTag(this);
    }

    @Override
    public void onCancelReasonTagLoadSuccess(List<CancelData> data) {
        view.onCancelReasonTagLoadSuccess(data);
    }

    @Override
    public void toCancelOrder(String orderId, String cancelReason, String dutyFlag) {
        mode.toCancelOrder(orderId,cancelReason,dutyFlag,this);
    }

    @Override
    public void onCancelOrderFailed() {
        view.onCancelOrderFailed();
    }

    @Override
    public void toCancelOrderSuccess(String orderId) {
        view.onCancelOrderSuccess(orderId);
    }
}
