/*
 * Contract for the pay-order screen. Each Model method takes the Presenter, so results for the
 * order detail, the per-day room amounts and a pay request come back through it.
 */
package com.cyrotor.chengduteam.order.payorder.contract;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.payorder.bean.AlPayBean;
import com.cyrotor.chengduteam.order.payorder.bean.EveryDayRoomBean;
import com.cyrotor.chengduteam.order.payorder.bean.WechatPayEntryBean;

import java.util.List;

public interface PayOrderContract {
    interface Presenter{
        void getOrderDetail(String orderId);

        void onError();

        void queryOrderDetailSuccess(OrderDetail body);
        void everyDayOrderMoney(String orderId);
        /**
         * The Presenter gets EveryDayRoomBean items, while the View's onEveryDayRoomSuccess takes
         * ChoiseSelectItemBean, so the presenter is where one list becomes the other.
         */
        void onEveryDayRoomOrderSuccess(List<EveryDayRoomBean> d);

        /**
         * onAiPay and onWechatPay have no View counterpart. Besides the two success calls, the
         * View is told only needCloseDialog or onError.
         */
        void onAiPay(AlPayBean payBean);

        void onWechatPay(WechatPayEntryBean payEntryBean);
        void doPay(String orderId,String orderCode);
    }
    interface Model{
        void getOrderDetail(String orderId,Presenter presenter);
        void everyDayOrderMoney(String orderId,Presenter presenter);
        void doPay(String orderId, String orderCode, Presenter presenter);
    }
    interface View{
        void queryOrderDetailSuccess(OrderDetail detail);

        void onEveryDayRoomSuccess(List<ChoiseSelectItemBean> beans);
        void needCloseDialog();
        void onError();
    }
}
