/*
 * Pairs a presenter and a view on one call, moveToLievePersonUi.
 */
package com.cyrotor.chengduteam.order.createorder.contract;

public interface LievePersonContract {
    interface Presenter{
        void moveToLievePersonUi();
    }
    interface View{
        void moveToLievePersonUi();
    }
}
