/*
 * Defines the three roles of the order-complaint screen. The presenter starts loads and
 * submissions and relays the model's outcomes to the view, which only receives results. The model
 * runs each request and reports back through the presenter it is given.
 */
package com.cyrotor.chengduteam.order.complain.contract;

import com.cyrotor.chengduteam.order.complain.bean.CompleanBean;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;

import java.util.List;

public interface OrderComplainContract {

    interface View{

        void onLoadComplainTagSuccess(List<CancelData> datas);
        void onLoadComplainTagFailed();

        void onComplainOrderSuccess();
        void onComplainOrderFailed();

    }

    interface Presenter{

        void loadComplainTag(String key);
        void onLoadComplainTagSuccess(List<CancelData> datas);
        void onLoadComplainTagFailed();

        void onComplainOrderSuccess();
        void onComplainOrderFailed();
        void complainOrder(CompleanBean bean);

    }

    /**
     * Each model call takes the presenter as its callback target, so results come back through the
     * presenter's success and failure methods.
     */
    interface Model{
        void loadComplainTag(String key,Presenter presenter);
        void complainOrder(CompleanBean bean,Presenter presenter);
    }

}
