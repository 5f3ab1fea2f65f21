package com.cyrotor.chengduteam.homepage.contract;

import com.cyrotor.chengduteam.base.ui.RefreshInterface;

/**
 * Contract for the home tab: the paged product list and the room-control check.
 */
public interface HomePageContract {

    interface View {
        //是否有可控制的房间
        void cheeckRoomDate(boolean hasSmartRoom);
    }

    interface Presenter extends RefreshInterface {
        void checkRoomData();

        void onCheckRoomDataSuccess(boolean hasSmartRoom);
    }

    interface Model {
        void doGetProductList(Presenter presenter, int page);

        void checkRoomData(Presenter presenter);
    }
}
