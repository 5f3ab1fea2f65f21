/*
 * Sends a new stay record to the server and reports the outcome to the presenter given at
 * construction. It creates one untokened AddLieveinPersonMode on first use, stores the bean on it,
 * attaches a callback and then starts loading. On success the response's "data" field is passed on
 * as a string; on error the failure callback runs.
 */
package com.cyrotor.chengduteam.my.addlieveininfo.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.addlieveininfo.bean.AddLieveinBean;
import com.cyrotor.chengduteam.my.addlieveininfo.contract.AddLieveinInfoContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

/**
 * 添加入住地址
 */

public class AddLieveinInfoModel implements AddLieveinInfoContract.Model {
    private AddLieveinPersonMode mode;
    private AddLieveinInfoContract.Presenter presenter;

    public AddLieveinInfoModel(AddLieveinInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 添加入住信息
     *
     * @param mAddLieveinBean
     */
    @Override
    public void addLieveInBan(AddLieveinBean mAddLieveinBean) {
        if (mode == null) {
            mode = new AddLieveinPersonMode(false);
        }
        // The bean must be set before loadData, because the mode serialises it when it builds the
        // request body.
        mode.setData(mAddLieveinBean);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // Only the "data" field reaches the presenter; the rest of the response is
                // dropped.
                String singleData = JsonUtils.getSingleData(result, "data");
                presenter.onAddLieveInBanSuccess(singleData);
            }

            @Override
            public void onError() {
                presenter.onAddLieveInBeanFailed();
            }

            @Override
            public void onUpdateEmpty(String errReason) {

            }
        });
        mode.loadData();
    }
}
