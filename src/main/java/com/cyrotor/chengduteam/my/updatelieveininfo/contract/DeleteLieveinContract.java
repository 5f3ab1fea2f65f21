/*
 * Contract for deleting one resident entry. View receives the outcome, Presenter takes the id and
 * relays results, and Model runs the request and reports back to the Presenter it is handed.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo.contract;

/**
 * 描述：删除入住人信息的协议接口
 */
public interface DeleteLieveinContract {

    interface View {
        void onDeleteReservationSuccess(String message);

        void onDeleteReservationFailed();
    }

    interface Presenter {
        void deleteReservation(String id);

        void onDeleteReservationSuccess(String result);

        void onDeleteReservationFailed();
    }

    interface Model {
        void deleteReservation(String id, Presenter presenter);
    }
}
