/*
 * Declares the three roles of the hotel detail screen: the model fetches data, the presenter
 * receives the results and drives the view. The pending-order lookup ends in
 * onQueryNotPayOrderSuccess with the order data, or in notPayOrder when there is no order or the
 * query failed.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.contract;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.presenter.HotelDetailPresenter;

import java.util.List;

public interface HotelDetailContract {
    interface  View{
        void onAllDataPrseentSuccess(List<HotelDetailBean> viewDatas);
        void onRoomFirstDetailLoadSuccess();
        void onRoomRefreshPresentSuccess();
        void onQuerySelectTimeMoneySuccess(String price,List<ChoiseSelectItemBean> list);
        void onQueryNotPayOrderSuccess(String data);
        void notPayOrder();
        void onError();
    }

    interface Presenter{
        void onRoomDetialLoadSuccess(RoomDetailBean roomDetailBean);
        void onRoomRefreshPresentSuccess(RoomDetailBean roomDetailBean);
        /**
         * Takes no argument. The parsed hotel data is read from the static
         * HotelDetailBean.globalData, which the model sets just before this call.
         */
        void onHotelBannerWebViewLoadSuccess();
        void onQueryNotPayOrderSuccess(String resultData);
        void onError();
        void queryNotPayOrder();
        void notPayOrder();
    }

    interface Model{
        void refreshRoomDetail(String roomId, HotelDetailPresenter presenter);
        void queryNotPayOrderSuccess(HotelDetailPresenter presenter);
    }
}
