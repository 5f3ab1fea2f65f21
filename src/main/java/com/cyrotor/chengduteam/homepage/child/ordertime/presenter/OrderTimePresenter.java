/*
 * Turns a date range and one or more room ids into the grouped list the adapter shows.
 * loadTimeData stores the room-info map and asks the model for prices. When prices arrive, each
 * night of the range for each room is priced from the server's per-day prices, falling back to the
 * room's regular price from the map. Nights of one room at one price are collected under a single
 * ChoiseSelectItemBean. Each group then sets its total, and the list is sorted and passed to the
 * view. The map must be set before the result arrives, because pricing and naming read it.
 */
package com.cyrotor.chengduteam.homepage.child.ordertime.presenter;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectDateBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDayPriceBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomInfoSimpleBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;
import com.cyrotor.chengduteam.homepage.child.ordertime.contract.OrderTimeContract;
import com.cyrotor.chengduteam.homepage.child.ordertime.model.OrderTimeModel;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderTimePresenter implements OrderTimeContract.Presenter {
    private final String TAG = "OrderTimePresenter";
    private OrderTimeContract.View view;
    private OrderTimeModel model;

    public OrderTimePresenter(OrderTimeContract.View view) {
        this.view = view;
        this.model = new OrderTimeModel();
    }

    /**
     * Room id to room info, set by loadTimeData; it supplies fallback prices and room names.
     */
    private Map<String, RoomInfoSimpleBean> map;

    //list第一项为"开始日期,结束日期"，第二项为房间ids
    public void loadTimeData(ArrayList<String> list, HashMap<String, RoomInfoSimpleBean> map) {
        this.map = map;
        String selectDate = list.get(0);
        // The first entry must contain a comma: the part before it is the begin date and the part
        // after it is the end date. Without a comma, index 1 throws
        // ArrayIndexOutOfBoundsException.
        String beginTime = selectDate.split(",")[0];
        String endTime = selectDate.split(",")[1];
        String roomId = list.get(1);
        model.querySelectDayteMoney(roomId, beginTime, endTime, this);//请求网络
    }

    /**
     * Gives each newly created group a rising position; neither query method resets it.
     */
    private int positon = 0;

    @Override
    public void onQuerySelectDateSuccess(RoomPrice roomPrice, String selectRoomId, String beginTime, String endTime) {
        Date beginDate = TimeUtils.getInstance().formatDateYYYYMMdd(beginTime);
        Date endDate = TimeUtils.getInstance().formatDateYYYYMMdd(endTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);//设置起时间
        List<ChoiseSelectItemBean> result = new ArrayList<>();
        // Whole days between the dates, end excluded, rounded so that a day made shorter by a clock
        // change still counts. A begin and end three days apart give 3 nights: begin, begin+1 and
        // begin+2.
        int dateNumber = (int) Math.round((endDate.getTime() - beginDate.getTime()) / (1000 * 3600 * 24d));//获得查询天数
        Map<String, String> dateRoom = new HashMap<>();
        if (roomPrice.getRoomDayPrice() != null && roomPrice.getRoomDayPrice().size() > 0) {
            for (int i = 0; i < roomPrice.getRoomDayPrice().size(); i++) {
                RoomDayPriceBean bean = roomPrice.getRoomDayPrice().get(i);//这种默认值要注意，不然会使用默认值替代查不到的
                // The key is room id, underscore and day as yyyyMMdd, for example "12_" followed
                // by the day; the value is the price as text. If two entries share a key, the
                // later one wins.
                dateRoom.put(bean.getRoomId() + "_" + TimeUtils.getInstance().parseStringYYYYMMDD(bean.getDate()), bean.getPrice() + "");
            }
        }
        Map<String, ChoiseSelectItemBean> parentMap = new HashMap<>();
        // Used only for containsKey, so the first group created for each room is the one flagged
        // to show the title.
        Map<String, String> titleNumberMap = new TreeMap<>();//记录已展示标题的房间
        // A comma-separated id string gives one pass per id; a single id is used as it is.
        if (selectRoomId.contains(",")) {
            String[] selectArrays = selectRoomId.split(",");
            for (int k = 0; k < selectArrays.length; k++) {
                initRecyclerData(beginDate, calendar, dateNumber, dateRoom, parentMap, titleNumberMap, selectArrays[k]);
            }
        } else {
            initRecyclerData(beginDate, calendar, dateNumber, dateRoom, parentMap, titleNumberMap, selectRoomId);
        }
        // HashMap iteration order is arbitrary, so the sort below, using ChoiseSelectItemBean's
        // natural ordering, fixes the final order.
        for (Map.Entry<String, ChoiseSelectItemBean> entry : parentMap.entrySet()) {//设置总金额
            entry.getValue().onAddFinishSetMoney();
            result.add(entry.getValue());
        }
        /**排序*/
        Collections.sort(result);
        dateRoom.clear();
        parentMap.clear();
        titleNumberMap.clear();
        LogUtils.e(TAG, result.size() + "");
        view.onQueryMoneyDateSuccess(result);
    }

    @Override
    public void onQueryMoneyDateFailed() {
        view.onQueryMoneyDateFailed();
    }

    private void initRecyclerData(Date beginDate, Calendar calendar, int dateNumber, Map<String, String> dateRoom, Map<String, ChoiseSelectItemBean> parentMap, Map<String, String> titleNumberMap, String selectId) {
        // The calendar is shared by every room pass, so it is reset to the begin date for each
        // room.
        calendar.setTime(beginDate);
        for (int i = 0; i < dateNumber; i++) {
            String date = TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime());//格式为yyyyMMdd
            // Example for three nights: if the server has price P for the first two nights and
            // nothing for the third, and the regular price is R, the result is group "id_P" with
            // two dates and group "id_R" with one.
            String price = dateRoom.containsKey(selectId + "_" + date) ? dateRoom.get(selectId + "_" + date) : map.get(selectId).getRoomMoney();//找不到默认用普通房间价格，且找不到房间都有问题了
            // Keying by id and price merges nights of equal price even when they are not
            // consecutive.
            ChoiseSelectItemBean item = getParent(parentMap, titleNumberMap, selectId, selectId + "_" + price, price);
            ChoiseSelectDateBean dateRoomPrice = new ChoiseSelectDateBean();
            dateRoomPrice.setDate(date);
            dateRoomPrice.setPrice(price);
            item.addSubItem(dateRoomPrice);
            calendar.add(Calendar.DATE, 1);//递增一天
        }
    }

    private ChoiseSelectItemBean getParent(Map<String, ChoiseSelectItemBean> parentMap, Map<String, String> titleNumberMap, String roomId, String key, String price) {
        ChoiseSelectItemBean item;
        LogUtils.e(TAG, "key****" + key);
        // The key is roomId_price in raw form, while the group displays the price after MoneyUtils
        // formatting.
        if (parentMap.containsKey(key)) {//roomId_price作为键
            item = parentMap.get(key);
        } else {
            item = new ChoiseSelectItemBean();
            item.setRoomName(map.get(roomId).getRoomName());
            item.setPrice(MoneyUtils.formatMoney(price));
            positon++;
            item.setPositon(positon);
            // Only the first group created for a room id in this result shows the room name; the
            // room's other price groups leave it blank.
            if (!titleNumberMap.containsKey(roomId)) {//相同的房间id不展示同一个标题
                item.setNeedShowTitle(true);
                titleNumberMap.put(roomId, roomId);
            } else {
                item.setNeedShowTitle(false);
            }
            parentMap.put(key, item);
        }
        return item;
    }
}
