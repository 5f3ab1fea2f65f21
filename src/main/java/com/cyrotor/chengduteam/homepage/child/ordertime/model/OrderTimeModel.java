/*
 * Fetches daily room prices for a room id string and a date range. It parses the response's "data"
 * field into a RoomPrice with Gson and hands it, with the original query arguments, to the
 * presenter; an error goes to the presenter's failure callback. One SelectDateRoomMoney request
 * object is created lazily and reused. Its parameters and handler are overwritten before each
 * loadData.
 */
package com.cyrotor.chengduteam.homepage.child.ordertime.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;
import com.cyrotor.chengduteam.homepage.child.hotel.model.SelectDateRoomMoney;
import com.cyrotor.chengduteam.homepage.child.ordertime.contract.OrderTimeContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;

public class OrderTimeModel implements OrderTimeContract.Model {
    private SelectDateRoomMoney selectDateRoomMoney;

    public void querySelectDayteMoney(final String roomId, final String beginTime, final String endTime, final OrderTimeContract.Presenter presenter) {
        // Created on the first query only; each later call replaces the room id, dates and result
        // handler of the same object.
        if (selectDateRoomMoney == null)
            selectDateRoomMoney = new SelectDateRoomMoney(false);
        selectDateRoomMoney.setRoomId(roomId);
        selectDateRoomMoney.setDateStart(beginTime);
        selectDateRoomMoney.setDateEnd(endTime);
        selectDateRoomMoney.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                String data = JsonUtils.getSingleData(result, "data");
                Gson gson = new Gson();
                RoomPrice roomPrice = gson.fromJson(data, RoomPrice.class);
                // The query arguments are passed back so the presenter can rebuild the date range
                // without storing them.
                presenter.onQuerySelectDateSuccess(roomPrice, roomId, beginTime, endTime);
            }

            @Override
            public void onUpdateEmpty(String data) {

            }

            @Override
            public void onError() {
                presenter.onQueryMoneyDateFailed();
            }

        });
        selectDateRoomMoney.loadData();
    }
}
