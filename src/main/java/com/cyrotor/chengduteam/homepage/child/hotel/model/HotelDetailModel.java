/*
 * Issues the hotel detail screen's network requests and turns each response into presenter
 * callbacks. Every success handler takes the response's data field with JsonUtils, then either
 * parses it with Gson into a bean or passes the raw string on. Hotel info is not handed to the
 * presenter; it is stored in the static HotelDetailBean.globalData, which any reader of that class
 * shares. Only the hotel load and the pending-order query report failures, while room loads,
 * refreshes and price queries stay silent on error.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.model;

import android.text.TextUtils;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelServerBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.contract.HotelDetailContract;
import com.cyrotor.chengduteam.homepage.child.hotel.presenter.HotelDetailPresenter;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.google.gson.Gson;

/**
 * Model for the hotel detail screen. Each request object is created on first use and then reused
 * (but for room refreshes, see refreshRoomDetail), and its parameters and callback are replaced
 * on every call.
 */
public class HotelDetailModel implements HotelDetailContract.Model {
    private HotelNetMode mode;
    private RoomDetailModel roomDetailModel;
    private SelectDateRoomMoney selectDateRoomMoney;
    private QueryNotPayMode queryNotPayMode;
    /**
     * Order matters: the id and the callback are installed on the request before loadData sends
     * it.
     */
    public void loadData(String id,final HotelDetailContract.Presenter presenter){
        if (mode==null){
            mode=new HotelNetMode(false);
        }
        mode.setHotelId(id);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                String data= JsonUtils.getSingleData(msg,"data");
                if (HotelDetailBean.globalData!=null){
                    HotelDetailBean.globalData=null;
                }
                // Replaces the shared hotel data. If Gson receives null, globalData becomes null
                // and the presenter is still notified.
                HotelDetailBean.globalData=new Gson().fromJson(data,HotelServerBean.class);
                // Logs the banner count, or 0 when either the data or its banner list is null.
                LogUtils.e("tag*****global",(HotelDetailBean.globalData==null||HotelDetailBean.globalData.getBanner()==null)?"0":HotelDetailBean.globalData.getBanner().size()+"");
                presenter.onHotelBannerWebViewLoadSuccess();
            }

            @Override
            public void onError() {
                presenter.onError();
            }

            @Override
            public void onUpdateEmpty(String message) {

            }
        });
        mode.loadData();
    }
    /**
     * Reuses roomDetailModel, which may be the instance most recently created by
     * refreshRoomDetail, since that method replaces the field.
     */
    public void loadRoomDetial(String roomId, final HotelDetailContract.Presenter presenter){
        if (roomDetailModel==null){
            roomDetailModel=new RoomDetailModel(false);
        }
        roomDetailModel.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                String data=JsonUtils.getSingleData(msg,"data");
                RoomDetailBean bean=new Gson().fromJson(data,RoomDetailBean.class);
                presenter.onRoomDetialLoadSuccess(bean);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String message) {

            }
        });

        roomDetailModel.setRoomId(roomId);
        roomDetailModel.loadData();
    }


    /**
     * Same endpoint as loadRoomDetial, but the result goes to onRoomRefreshPresentSuccess. Failures
     * are ignored. Each room gets its own request object: a request reads its query map only when
     * it goes out, so one shared by rooms asked for together could carry the last room's id.
     */
    @Override
    public void refreshRoomDetail(String roomId, final HotelDetailPresenter presenter) {
        // Overwrites the shared field, so a later loadRoomDetial reuses this instance.
        roomDetailModel=new RoomDetailModel(false);
        roomDetailModel.setRoomId(roomId);
        roomDetailModel.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                String data=JsonUtils.getSingleData(msg,"data");
                RoomDetailBean bean=new Gson().fromJson(data,RoomDetailBean.class);
                presenter.onRoomRefreshPresentSuccess(bean);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String message) {

            }
        });

        roomDetailModel.loadData();
    }



    /**
     * Sends the pending-order query with no parameters of its own. The request object is created
     * once and reused.
     */
    @Override
    public void queryNotPayOrderSuccess(final HotelDetailPresenter hotelDetailPresenter) {
        if (queryNotPayMode==null){
            queryNotPayMode=new QueryNotPayMode(false);
        }
        queryNotPayMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                String data=JsonUtils.getSingleData(msg,"data");
                // An empty data string and the literal text null both mean no pending order. For
                // example, data "" calls notPayOrder, while a JSON object string is passed whole
                // to onQueryNotPayOrderSuccess.
                if (TextUtils.isEmpty(data)||data.equals("null")){
                    hotelDetailPresenter.notPayOrder();
                }else {
                    hotelDetailPresenter.onQueryNotPayOrderSuccess(data);
                }
            }


            @Override
            public void onError() {
                // A failed query is reported the same way as having no pending order.
                hotelDetailPresenter.notPayOrder();
            }

            @Override
            public void onUpdateEmpty(String message) {

            }
        });
        queryNotPayMode.loadData();
    }

    /**
     * Sets the room id and the date range on the reused price request, then sends it.
     */
    public void querySelectDayteMoney(String roomId, final String beginTime,final String endTime, final HotelDetailPresenter presenter){
        if (selectDateRoomMoney==null){
            selectDateRoomMoney=new SelectDateRoomMoney(false);
        }
        selectDateRoomMoney.setRoomId(roomId);
        selectDateRoomMoney.setDateStart(beginTime);
        selectDateRoomMoney.setDateEnd(endTime);
        selectDateRoomMoney.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                String data=JsonUtils.getSingleData(msg,"data");
                // Forwards the raw data string without parsing it. The begin and end times
                // captured from this call go with it, so the presenter knows which range the
                // prices belong to.
                presenter.onQuerySelectDateSuccess(data,beginTime,endTime);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String message) {

            }
        });
        selectDateRoomMoney.loadData();
    }
}
