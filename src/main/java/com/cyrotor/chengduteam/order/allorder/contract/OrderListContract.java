/*
 * Bundles the view, presenter and model roles of the paged order list; only the model declares a
 * request.
 */
package com.cyrotor.chengduteam.order.allorder.contract;

import com.cyrotor.chengduteam.base.ui.RefreshInterface;

public interface OrderListContract {
    interface View {


    }

    interface Presenter extends RefreshInterface {



    }

    interface Model {

        void doRefresh(String stratus,int pageNo,Presenter presenter);

    }
}
