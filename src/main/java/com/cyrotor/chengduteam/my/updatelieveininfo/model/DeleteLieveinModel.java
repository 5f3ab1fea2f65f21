/*
 * Runs the delete request for the Presenter. It reuses one DeleteReservation, sets the id and a
 * new result callback on each call, then starts loadData. Results map to the Presenter's success
 * or failure method.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.updatelieveininfo.contract.DeleteLieveinContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

/**
 * 描述：请求删除入住人信息
 */
public class DeleteLieveinModel implements DeleteLieveinContract.Model {
    private DeleteReservation mode;

    @Override
    public void deleteReservation(String id,final DeleteLieveinContract.Presenter presenter) {
        if(mode==null){
            mode = new DeleteReservation(false);
        }
        mode.setId(id);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // The Presenter gets the "data" field read out of the JSON response, not the raw
                // body.
                String message = JsonUtils.getSingleData(result,"data");
                presenter.onDeleteReservationSuccess(message);

            }

            @Override
            public void onError() {
                presenter.onDeleteReservationFailed();
            }

            // An empty response reaches neither Presenter method, so the View is not told anything
            // in that case.
            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
        mode.loadData();
    }
}
