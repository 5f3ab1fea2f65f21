/*
 * Presenter for deleting a resident entry. It creates its own DeleteLieveinModel and hands it each
 * id with itself as the callback. It then passes the Model's success message or failure straight
 * to the View given at construction.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo.presenter;

import com.cyrotor.chengduteam.my.updatelieveininfo.contract.DeleteLieveinContract;
import com.cyrotor.chengduteam.my.updatelieveininfo.model.DeleteLieveinModel;

/**
 * 描述：删除入住人信息
 */
public class DeleteLieveinPresenter implements DeleteLieveinContract.Presenter {

    private DeleteLieveinContract.View view;
    private DeleteLieveinContract.Model mode;

    /**
     * The View is called later without null checks, so it must not be null.
     */
    public DeleteLieveinPresenter(DeleteLieveinContract.View view) {
        this.view = view;
        mode = new DeleteLieveinModel();
    }

    @Override
    public void deleteReservation(String id) {
        mode.deleteReservation(id,this);
    }

    @Override
    public void onDeleteReservationSuccess(String result) {
        view.onDeleteReservationSuccess(result);
    }

    @Override
    public void onDeleteReservationFailed() {
        view.onDeleteReservationFailed();
    }
}
