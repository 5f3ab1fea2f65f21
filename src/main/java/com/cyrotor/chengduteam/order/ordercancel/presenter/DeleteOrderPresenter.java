/*
 * Relays a delete request from the view to DeleteOrderModel and forwards the model's outcome back
 * to the view, passing the row position through unchanged in both directions.
 */
package com.cyrotor.chengduteam.order.ordercancel.presenter;

import com.cyrotor.chengduteam.order.ordercancel.contract.DeleteOrderContract;
import com.cyrotor.chengduteam.order.ordercancel.model.DeleteOrderModel;

public class DeleteOrderPresenter implements DeleteOrderContract.Presenter {


    private DeleteOrderContract.View view;

    private  DeleteOrderContract.Model mode;

    public DeleteOrderPresenter(DeleteOrderContract.View view){
        this.view = view;
        // The model is created here, so each presenter owns its own model and request object.
        mode = new DeleteOrderModel();
    }



    @Override
    public void doDeleteOrder(String orderId,int position) {
        mode.doDeleteOrder(orderId,position,this);
    }

    @Override
    public void onDeleteOrderSuccess(int position) {
        view.onDeleteOrderSuccess(position);
    }

    @Override
    public void onDeleteOrderFailed(int position) {
        view.onDeleteOrderFailed(position);
    }
}
