/*
 * Declares the MVP roles for the order-time price query. The presenter receives raw room prices,
 * or a failure, from the model. The view receives the finished list of groups, or a failure. The
 * Model role declares no methods.
 */
package com.cyrotor.chengduteam.homepage.child.ordertime.contract;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomPrice;

import java.util.List;

public interface OrderTimeContract {
    interface Model {
    }

    interface View {
        //价格查询成功
        void onQueryMoneyDateSuccess(List<ChoiseSelectItemBean> chiseSelectItemBeans);

        void onQueryMoneyDateFailed();
    }


    interface Presenter {
        /**
         * @param roomPrice 价格日历下所有房间、日期、价格
         * @param roomIds   房间ids
         * @param dateStart 待查询开始日期
         * @param dateEnd   待查询结束日期
         */
        void onQuerySelectDateSuccess(RoomPrice roomPrice, String roomIds, String dateStart, String dateEnd);

        void onQueryMoneyDateFailed();
    }


}
