/*
 * Runs the hide-order request for one list row and reports back to the presenter with that row's
 * position, so the view can update the right row on either outcome.
 */
package com.cyrotor.chengduteam.order.ordercancel.model;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.ordercancel.contract.DeleteOrderContract;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

public class DeleteOrderModel implements DeleteOrderContract.Model {

    private DeleteOrderMode mode;

    @Override
    public void doDeleteOrder(String orderId ,final int position, final DeleteOrderContract.Presenter presenter) {
        // The request object is created once and reused; each call overwrites its order id and
        // result callback before loading.
        if(mode == null){
            mode = new DeleteOrderMode(false);
        }
        mode.setOrderId(orderId);
        mode.setResultImp(new HttpResultImp<String >() {
            @Override
            public void onSuccess(int code, String s) {
                presenter.onDeleteOrderSuccess(position);
                ToastUtils.show(UIUtils.getString(R.string.delete_order_success));
            }

            @Override
            public void onError() {
                // Only the position goes back on failure; no message is shown here.
                presenter.onDeleteOrderFailed(position);
            }

            @Override
            public void onUpdateEmpty(String s) {

            }
        });
        mode.loadData();
    }
}
