/*
 * Declares the three roles for adding a stay record. The view asks the presenter to add an
 * AddLieveinBean and the presenter passes it to the model. The model's outcome returns through the
 * presenter's success and failure methods, which mirror the view's.
 */
package com.cyrotor.chengduteam.my.addlieveininfo.contract;

import com.cyrotor.chengduteam.my.addlieveininfo.bean.AddLieveinBean;

/**
 * 添加入住地址
 */

public interface AddLieveinInfoContract {

    interface View {
        /**
         * 添加入住信息成功
         */
        void onAddLieveInBanSuccess(String msg);

        /**
         * 添加入住地址失败回调
         */
        void onAddLieveInBeanFailed();
    }

    interface Presenter {

        void addLieveInBan(AddLieveinBean mAddLieveinBean);

        /**
         * 添加入住信息成功
         */
        void onAddLieveInBanSuccess(String msg);

        /**
         * 添加入住地址失败回调
         */
        void onAddLieveInBeanFailed();
    }

    interface Model {
        void addLieveInBan(AddLieveinBean mAddLieveinBean);
    }
}
