/*
 * Relays order creation between the order screen and CreaterOrderModel, and turns a room price
 * response into the per-room check-in payload for the order. For each room id, it collects the
 * guests filed under that room in the ChoiseRoomType room map and builds one price entry per night
 * of the stay. The model is handed this presenter as its callback, and the callback methods here
 * pass results straight to the view. The room map should already be filled by the guest section
 * when prices arrive; otherwise rooms are sent with an empty guest list.
 */
package com.cyrotor.chengduteam.order.createorder.presenter;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDayPriceBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType;
import com.cyrotor.chengduteam.order.createorder.bean.CreaetOrderBean;
import com.cyrotor.chengduteam.order.createorder.bean.CreateOrderCustomerDtos;
import com.cyrotor.chengduteam.order.createorder.bean.RoomCheckInDtos;
import com.cyrotor.chengduteam.order.createorder.contract.CreaterOrderContract;
import com.cyrotor.chengduteam.order.createorder.model.CreaterOrderModel;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreaterOrderPresenter implements CreaterOrderContract.Presenter {

    public CreaterOrderPresenter(CreaterOrderContract.View view) {
        this.view = view;
        this.model = new CreaterOrderModel();
    }

    private CreaterOrderContract.Model model;
    private CreaterOrderContract.View view;
    @Override
    public void crateOrderQueue(CreaetOrderBean creaetOrderBean) {
        model.crateOrderQueue(creaetOrderBean, this);
    }

    @Override
    public void onCrateOrderSuccess(String payCode) {
        view.onCrateOrderSuccess(payCode);
    }

    /**
     * Lists the nights of a stay: every date from start up to but not including end, in yyyy-MM-dd
     * form. For example, with start D and end D+2, D is added, the loop adds D+1 and D+2, and the
     * final remove drops D+2, giving [D, D+1].
     */
    public List<String> getSelectTime(String startTime, String endTime) {
        List<String> datas = new ArrayList<>();
        try {

            LogUtils.e("PareseOrder******", startTime + "**********" + endTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date dBegin = sdf.parse(startTime);
            Date dEnd = sdf.parse(endTime);
            datas.add(sdf.format(dBegin));
            Calendar calBegin = Calendar.getInstance();
            calBegin.setTime(dBegin);
            // The loop stops once the calendar reaches end, so the last date added is the end date
            // itself, and the remove below strips it as the check-out day. If start equals end,
            // the result is empty.
            while (dEnd.after(calBegin.getTime()))
            { //测试此日期是否在指定日期之后
                calBegin.add(Calendar.DAY_OF_MONTH, 1);
                datas.add(sdf.format(calBegin.getTime()));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        datas.remove(datas.size() - 1);
      return datas;
    }



    @Override
    public void createRoomDatePrice(String region,String  id, String roomIds) {
        LogUtils.e("请****roomIds*******0000"+region);
        model.createRoomDatePrice(region,id,roomIds, this);
    }


    @Override
    public void onNotPayCodeFind(String result) {
        view.onNotPayCodeFind(result);
    }

    @Override
    public void createOrderFiled() {
        view.createOrderFiled();
    }

    @Override
    public void onQueryRoomMoneySuccess(RoomPrice roomPrice, String checkInData, String startTime, String endTime) {
        ArrayList<RoomCheckInDtos> createOrderRoomPriceDtos = new ArrayList<>();
        LogUtils.e("请****roomIds*******11111111111"+checkInData);
        if (checkInData.contains(",")) {
            String[] roomIds = checkInData.split(",");
            for (int i = 0; i < roomIds.length; i++) {
                LogUtils.e("请****roomIds*******2222222222"+"****i"+roomIds[i]);
                getCrateOrderCheckInDtos(roomPrice, startTime, endTime, createOrderRoomPriceDtos, roomIds[i]);
            }
        } else {
            LogUtils.e("请****roomIds*******333333333333"+checkInData);

            getCrateOrderCheckInDtos(roomPrice, startTime, endTime, createOrderRoomPriceDtos, checkInData);
        }

        view.onQueryMoneyDateSuccess(createOrderRoomPriceDtos);
    }

    /**
     * Builds one entry for roomId and appends it to the caller's list. Guests come from the room
     * map entry for this id: a room with no guests gets an empty customer list, and if the map
     * itself is null, no customer list is set.
     */
    private void getCrateOrderCheckInDtos(RoomPrice roomPrice, String startTime, String endTime, List<RoomCheckInDtos> createOrderRoomPriceDtos, String roomId) {
        roomPrice.getOtherPrice();
        Map<String, List<LieveInContract>> roomIdForLieveMap = ChoiseRoomType.getInstance().getRoomLieveMap();
        RoomCheckInDtos roomCheckInDtos = new RoomCheckInDtos();
        roomCheckInDtos.setRoomId(roomId);
        if (roomIdForLieveMap != null) {
            Set<String> keySet = roomIdForLieveMap.keySet();
            for (String key : keySet) {
                LogUtils.e("roomInfo****" + key + "****" + roomIdForLieveMap.get(key).toString());
            }
            LogUtils.e("crate****adapter***" + " roomId" + roomId + "****" + roomId);
            List<CreateOrderCustomerDtos> createOrderCustomerDtos = new ArrayList<>();
            List<LieveInContract> contractList = roomIdForLieveMap.get(roomId);
            if (contractList != null && contractList.size() > 0) {
                for (int i = 0; i < contractList.size(); i++) {
                    LogUtils.e("请****roomIds*******44444444444");

                    LieveInContract lieveInContract = contractList.get(i);
                    CreateOrderCustomerDtos customerDtos = new CreateOrderCustomerDtos();
                    customerDtos.setCustomerIdCard(lieveInContract.getIdCard());
                    customerDtos.setCustomerName(lieveInContract.getCustomerName());
                    customerDtos.setCustomerPhone(lieveInContract.getCustomerPhone());
                    createOrderCustomerDtos.add(customerDtos);
                }
                roomCheckInDtos.setCreateOrderCustomerDtos(createOrderCustomerDtos);
                // Both the with-guests and no-guests branches attach the same per-night prices.
                roomCheckInDtos.setCreateOrderRoomPriceDtos(getRoomDayPriceBeans(roomPrice, startTime, endTime, roomId, roomId));
                createOrderRoomPriceDtos.add(roomCheckInDtos);
            } else {
                roomCheckInDtos.setCreateOrderCustomerDtos(createOrderCustomerDtos);
                roomCheckInDtos.setCreateOrderRoomPriceDtos(getRoomDayPriceBeans(roomPrice, startTime, endTime, roomId, roomId));
                createOrderRoomPriceDtos.add(roomCheckInDtos);
            }
        } else {
            LogUtils.e("请****roomIds*******5555555555");
            roomCheckInDtos.setCreateOrderRoomPriceDtos(getRoomDayPriceBeans(roomPrice, startTime, endTime, roomId, roomId));
            createOrderRoomPriceDtos.add(roomCheckInDtos);
        }
    }



    /**
     * roomId keys the price lookups and roomId2 is written onto each entry; the only caller passes
     * the same id for both.
     */
    private List<RoomDayPriceBean> getRoomDayPriceBeans(RoomPrice roomPrice, String startTime, String endTime, String roomId, String roomId2) {
        List<RoomDayPriceBean> createOrderRoomPriceDtos = new ArrayList<>();
        List<String> selectTime = getSelectTime(startTime, endTime);
        for (int i = 0; i < selectTime.size(); i++) {
            RoomDayPriceBean priceBean = new RoomDayPriceBean();
            priceBean.setRoomId(roomId2);
            priceBean.setDate(selectTime.get(i));
            // Lookups use the key roomId_date; for example, room R1 on a given night gives "R1_"
            // followed by that night's date string.
            String brackeKey = roomId + "_" + selectTime.get(i);
            // Missing breakfast data defaults to "0" breakfasts.
            if (RoomPrice.breakfirst.containsKey(brackeKey)) {
                priceBean.setNumOfBreakfast(RoomPrice.breakfirst.get(brackeKey));
            } else {
                priceBean.setNumOfBreakfast("0");
            }
            // A date-specific price in otherPrice takes priority; otherwise the room's base price
            // from getRoomPrice is used, turned into text and formatted by MoneyUtils.
            if(RoomPrice.otherPrice.containsKey(brackeKey)){
                priceBean.setPrice(MoneyUtils.formatMoney(RoomPrice.otherPrice.get(brackeKey)));

            }else {
                LogUtils.e("roomID*****",roomId);
                priceBean.setPrice(MoneyUtils.formatMoney(""+roomPrice.getRoomPrice().get(roomId)));
            }
            createOrderRoomPriceDtos.add(priceBean);
        }
        return createOrderRoomPriceDtos;
    }
}
