/*
 * Presenter for the hotel detail screen that keeps its section data and a cache of room details,
 * and that HotelDetailModel calls back when its async loads finish.
 * onHotelBannerWebViewLoadSuccess must run first, because it creates the three-section list and
 * the maps that every room method uses. Section index 2 holds the rooms currently shown. A single
 * room replaces that section directly, while refreshRoomId gathers a batch from cache and network
 * and swaps the section in one refresh once the count is complete. Price queries add the lowest
 * deposit among the shown rooms to the nightly amount parsed from the response.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.presenter;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomInfoSimpleBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;
import com.cyrotor.chengduteam.homepage.child.hotel.contract.HotelDetailContract;
import com.cyrotor.chengduteam.homepage.child.hotel.model.HotelDetailModel;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelDetailPresenter implements HotelDetailContract.Presenter {
    private HotelDetailContract.View view;
    private HotelDetailModel mode;

    private List<HotelDetailBean> list;//所有业务数据集合

    //全部的房间数据集合
    private Map<String, RoomDetailBean> map;

    /**
     * Rooms gathered for the batch started by refreshRoomId; null until the first call.
     */
    private List<RoomDetailBean> tempList;
    /**
     * Number of rooms the current batch expects; it is set to 0 once the batch has been shown.
     */
    private int tempSizeNumber;
    /**
     * Ids of the current batch still awaited from the model; a result whose id is not listed here
     * is only cached.
     */
    private List<String> tempPendingIds = new ArrayList<>();

    /**
     * 所有的房间作为默认金额map key(房id，预期金额)
     */
    private Map<String,RoomInfoSimpleBean> defaultMoneyMap;

    /**
     * 所有的房屋押金集合
     */
    private Map<String,String> depositMap;
    public HotelDetailPresenter(HotelDetailContract.View view) {
        this.view = view;
        mode = new HotelDetailModel();
    }

    public void loadData(String hotelId) {
        mode.loadData(hotelId, this);
    }

    @Override
    public void onHotelBannerWebViewLoadSuccess() {

        list = new ArrayList<>();
        map = new HashMap<>();
        //初始化默认的房间数据集合
        defaultMoneyMap = new HashMap<>();
        depositMap = new HashMap<>();
        HotelDetailBean bean = new HotelDetailBean(1);
        list.add(bean);

        HotelDetailBean bean2 = new HotelDetailBean(2);
        list.add(bean2);

        HotelDetailBean bean3 = new HotelDetailBean(3);
        list.add(bean3);

        view.onAllDataPrseentSuccess(list);
    }

    /**
     * 单个房间数据获取
     * @param beanObj
     */
    @Override
    public void onRoomDetialLoadSuccess(RoomDetailBean beanObj) {
        LogUtils.e("tag***roomDetailData***** onRoomDeta" +list.size());
        map.put(beanObj.getRoom().getId(),beanObj);
        setRoomDefaultInfomation(beanObj);
        // Index 2 is the room section created in onHotelBannerWebViewLoadSuccess, and both this
        // line and the log above need that method to have run. After these two lines the section
        // holds only this room.
        list.get(2).getList().clear();
        list.get(2).getList().add(beanObj);
        view.onRoomRefreshPresentSuccess();
    }

    private void setRoomDefaultInfomation(RoomDetailBean beanObj) {
        // Only the first load of a room sets its default price, so later loads of the same id keep
        // the price formatted the first time.
        if (!defaultMoneyMap.containsKey(beanObj.getRoom().getId())){
            RoomInfoSimpleBean bean = new RoomInfoSimpleBean();
            String newMoney = MoneyUtils.formatMoney(beanObj.getRoom().getPrice());
            bean.setRoomMoney(newMoney);
            bean.setRoomId(beanObj.getRoom().getId());
            bean.setRoomName(beanObj.getRoom().getNumber());
            bean.setDeposit(beanObj.getRoom().getDeposit());
            defaultMoneyMap.put(beanObj.getRoom().getId(),bean);
            LogUtils.e("foramtMoney default*",bean.toString());
        }

        // Unlike the default price, the deposit is overwritten by each load.
        depositMap.put(beanObj.getRoom().getId(),beanObj.getRoom().getDeposit());
    }

    /**
     * 刷新集合数据
     * @param beanObj
     */
    @Override
    public void onRoomRefreshPresentSuccess(RoomDetailBean beanObj) {
        LogUtils.e("preser***","number++  **********************"+tempSizeNumber);
        map.put(beanObj.getRoom().getId(),beanObj);
        setRoomDefaultInfomation(beanObj);
        // Each async result of the current batch is added to it. The view refreshes only once all
        // expected rooms have arrived.
        if (tempPendingIds.remove(beanObj.getRoom().getId())) {
            tempList.add(beanObj);
            compareRoomDetailLoadFinsih();
        }
    }

    @Override
    public void queryNotPayOrder() {
        if (mode!=null){
            mode.queryNotPayOrderSuccess(this);
        }
    }

    @Override
    public void onQueryNotPayOrderSuccess(String orderId) {
        view.onQueryNotPayOrderSuccess(orderId);
    }

    @Override
    public void notPayOrder() {
        view.notPayOrder();
    }

    @Override
    public void onError() {
        view.onError();
    }

    public void loadRoomDetail(String roomId) {
        mode.loadRoomDetial(roomId, this);
    }

    /**
     * 刷新所有房间数据
     * @param list
     */
    public void refreshRoomId(List<String> list) {
        LogUtils.e("preser***"+list.size()+"****111111111");
        if (tempList==null)
        tempList = new ArrayList<>();
        // The expected count is set before the loop because cached ids can complete the batch
        // inside it. For example, with three ids of which two are cached, tempList reaches 2 here,
        // and the third async result makes it 3 and triggers the refresh.
        tempSizeNumber = list.size();
        tempList.clear();
        // Clearing the pending ids drops results from an earlier batch that arrive late, though
        // onRoomRefreshPresentSuccess still caches them. With an empty id list nothing is compared
        // and the view is not refreshed.
        tempPendingIds.clear();
        for (int i = 0; i < list.size(); i++) {
            if (map.containsKey(list.get(i))){
                tempList.add(map.get(list.get(i)));
                LogUtils.e("preser***","number++ for **********************"+tempSizeNumber);
                compareRoomDetailLoadFinsih();
            }else{
                tempPendingIds.add(list.get(i));
                mode.refreshRoomDetail(list.get(i),this);
            }
        }
    }

    /**
     * 比较已加载的房间个数，全部加载完后刷新界面
     */
    private void compareRoomDetailLoadFinsih() {

        LogUtils.e("preser***"+tempList.size()+"**********************"+tempSizeNumber);
        if (tempList.size()==tempSizeNumber){
            // After a match tempList only grows, so with the count at 0 no further match happens
            // until refreshRoomId sets a new count.
            tempSizeNumber = 0;
            list.get(2).getList().clear();
            list.get(2).getList().addAll(tempList);
            view.onRoomRefreshPresentSuccess();
        }
    }


    public void showDefaultData(String roomId) {
        // A cached room is shown at once; otherwise it is fetched and then shown by
        // onRoomDetialLoadSuccess.
        if (map.size()>0&&map.containsKey(roomId)){
            if (list!=null&&list.get(2).getList()!=null){
                list.get(2).getList().clear();
                list.get(2).getList().add(map.get(roomId));
                view.onRoomRefreshPresentSuccess();
            }
        }else {
            loadRoomDetail(roomId);
        }
    }

    /**
     * 是否可以加载下一页房屋
     * @return
     */
    public boolean canLoadOtherRoomData() {
        // True once refreshRoomId has run at least once.
        return tempList!=null;
    }

    public void getSelectMDateRoomMoney(String roomId, String startDateText, String endDateText) {

        mode.querySelectDayteMoney(roomId,startDateText,endDateText,this);

    }

    private Double money = 0d;
    /**
     * Called with the raw price response and the two query dates; the total sent to the view
     * replaces the previous money value rather than adding to it.
     */
    public void onQuerySelectDateSuccess(String bodyString,String startDate,String endData) {
        Date sDate = TimeUtils.getInstance().formatDateYYYYMMdd(startDate);//获取入驻日期
        Date eDate = TimeUtils.getInstance().formatDateYYYYMMdd(endData);//获取离店日期

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sDate);
        // Nights are counted as whole days, rounded so that a day made shorter by a clock change
        // still counts. For example, 172800000 ms / 86400000 = 2.
        long time = Math.round((eDate.getTime() - sDate.getTime()) / (1000 * 60 * 60 * 24d));
        int day = (int) time;
        RoomPrice price = new Gson().fromJson(bodyString, RoomPrice.class);
        money = price.getMoney(day,endData);
        // getDeposit gives the lowest deposit among the rooms in section 2, so that is the deposit
        // added here.
        money += Double.valueOf(getDeposit());//加上押金.
        view.onQuerySelectTimeMoneySuccess(MoneyUtils.formatMoney("" +money),null);
    }

    /**
     * Adds one price per night to money for day nights starting at sDate. Each night looks up the
     * key roomId, underscore, formatted date in map and falls back to the room's default price.
     * For two nights, two keys a day apart are looked up in turn. A missing key needs
     * defaultMoneyMap to hold roomId.
     */
    private void getMoney(Calendar calendar,int day,Map<String,String> map,String roomId,Date sDate ) {
        calendar.setTime(sDate);
        for (int i = 0; i < day; i++) {
            String date =roomId+"_"+ TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime());
            if (map.containsKey(date)){
                money = money+Double.valueOf(map.get(date));
            }else {
                money = money+Double.valueOf(defaultMoneyMap.get(roomId).getRoomMoney());
            }
            calendar.add(Calendar.DAY_OF_MONTH,1);
        }

    }

    public Map<String, RoomInfoSimpleBean> getDefaultMoneyMap() {
        return defaultMoneyMap;
    }

    /**
     * Returns the smallest deposit among the rooms in section 2 as the text of a double: deposits
     * "200" and "150" give "150.0", and an empty section gives "0.0". The first room seeds the
     * minimum, so the starting 0 does not win over positive deposits. Each deposit must parse as a
     * number.
     */
    public String getDeposit() {
        List<RoomDetailBean> list1 = list.get(2).getList();
        double mDeposit = 0d;
        for (int i = 0; i < list1.size(); i++) {
            double deposit = Double.valueOf(list1.get(i).getRoom().getDeposit());
            if (i==0)
                mDeposit=deposit;
            if (deposit<mDeposit)
                mDeposit = deposit;

        }
        return mDeposit+"";
    }
}
