/*
 * Serves list refreshes with one lazily created OrderListMode, resetting its status, presenter and
 * page on each call before starting the load.
 */
package com.cyrotor.chengduteam.order.allorder.model;

import com.cyrotor.chengduteam.base.http.iml.ListDataPreser;
import com.cyrotor.chengduteam.order.allorder.contract.OrderListContract;

public  class OrderListModel implements OrderListContract.Model{

    private OrderListMode mode ;

    @Override
    public void doRefresh(String stratus,int pageNo, OrderListContract.Presenter  presenter) {
        if(mode == null){
            mode= new OrderListMode(false);
        }
        mode.setStatus(stratus);
        // Throws ClassCastException unless the presenter is also a ListDataPreser.
        mode.setPresenter((ListDataPreser) presenter);
        mode.setPage(pageNo);
        mode.loadData();


    }
}
