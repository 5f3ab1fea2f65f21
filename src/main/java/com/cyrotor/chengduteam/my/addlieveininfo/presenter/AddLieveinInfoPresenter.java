/*
 * Presenter for adding a stay record. addLieveInBan hands the bean to the model, and the model
 * later calls onAddLieveInBanSuccess or onAddLieveInBeanFailed, which pass the server message or
 * the failure straight to the view.
 */
package com.cyrotor.chengduteam.my.addlieveininfo.presenter;

import com.cyrotor.chengduteam.my.addlieveininfo.bean.AddLieveinBean;
import com.cyrotor.chengduteam.my.addlieveininfo.contract.AddLieveinInfoContract;
import com.cyrotor.chengduteam.my.addlieveininfo.model.AddLieveinInfoModel;

/**
 * 添加入住地址
 */

public class AddLieveinInfoPresenter implements AddLieveinInfoContract.Presenter {

    private AddLieveinInfoContract.View view;
    private AddLieveinInfoContract.Model model;

    public AddLieveinInfoPresenter(AddLieveinInfoContract.View view) {
        this.view = view;
        // The model receives this presenter at construction, so it can report results back without
        // a parameter on each call.
        model = new AddLieveinInfoModel(this);
    }

    /**
     * 增加入住地址
     *
     * @param mAddLieveinBean
     */
    @Override
    public void addLieveInBan(AddLieveinBean mAddLieveinBean) {
        model.addLieveInBan(mAddLieveinBean);
    }

    /**
     * 添加入住地址成功
     *
     * @param msg
     */
    @Override
    public void onAddLieveInBanSuccess(String msg) {
        view.onAddLieveInBanSuccess(msg);
    }

    /**
     * 添加入住地址失败
     */
    @Override
    public void onAddLieveInBeanFailed() {
        view.onAddLieveInBeanFailed();
    }
}
