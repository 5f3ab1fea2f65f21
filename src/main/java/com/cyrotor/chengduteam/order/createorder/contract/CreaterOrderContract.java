/*
 * Defines the create-order screen's MVP roles. The Presenter forwards order and price requests to
 * the Model and passes itself as the callback, and the Model answers through the Presenter's
 * result methods, which the View mirrors.
 */
package com.cyrotor.chengduteam.order.createorder.contract;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;
import com.cyrotor.chengduteam.order.createorder.bean.CreaetOrderBean;
import com.cyrotor.chengduteam.order.createorder.bean.RoomCheckInDtos;

import java.util.List;

public interface CreaterOrderContract {
    interface Model {
        void crateOrderQueue(CreaetOrderBean bean, CreaterOrderContract.Presenter presenter);

        void createRoomDatePrice(String roomId, String startDate, String endDate, CreaterOrderContract.Presenter presenter);
    }

    interface Presenter {
        void createOrderFiled();

        void crateOrderQueue(CreaetOrderBean bean);

        void createRoomDatePrice(String roomId, String startDate, String endDate);

        void onCrateOrderSuccess(String data);

        void onNotPayCodeFind(String data);

        /**
         * Echoes the queried room id and dates so the answer can be matched to its request.
         */
        void onQueryRoomMoneySuccess(RoomPrice roomPrice, String roomId, String startDate, String endDate);
    }

    interface View {
        void createOrderFiled();

        void onCrateOrderSuccess(String data);

        void onNotPayCodeFind(String data);

        /**
         * The View gets room prices as RoomCheckInDtos entries, not the raw RoomPrice.
         */
        void onQueryMoneyDateSuccess(List<RoomCheckInDtos> data);
    }
}
