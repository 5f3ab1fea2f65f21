/*
 * Contract for loading a list of LieveInContract entries: the model reports one of three outcomes
 * to the presenter (success with data, empty or error), and the presenter mirrors them to the
 * view.
 */
package com.cyrotor.chengduteam.my.lievein.contract;

import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;

import java.util.List;

public interface LieveContract {

    interface View {

        void onLoadLieveListSuccess(List<LieveInContract> data);

        void onLoadLieveListEmpty();

        void onLoadLieveListError();
    }

    interface Model {
        void loadLieveList(LieveContract.Presenter presernt);
    }


    interface Presenter {
        void loadLieveList();

        void onLoadLieveListSuccess(List<LieveInContract> data);

        void onLoadLieveListEmpty();

        void onLoadLieveListError();
    }
}
