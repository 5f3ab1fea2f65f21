/*
 * Connects a list screen to its data: loadLieveList passes this presenter to a LieveModel it
 * builds itself. Each of the three result callbacks forwards its outcome to the view unchanged: a
 * loaded list, an empty result or an error.
 */
package com.cyrotor.chengduteam.my.lievein.presenter;

import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;
import com.cyrotor.chengduteam.my.lievein.contract.LieveContract;
import com.cyrotor.chengduteam.my.lievein.model.LieveModel;

import java.util.List;

public class LievePresenter implements LieveContract.Presenter {

    private LieveContract.View view;
    private LieveModel model;

    public LievePresenter(LieveContract.View view) {
        this.view = view;
        this.model = new LieveModel();
    }

    @Override
    public void onLoadLieveListSuccess(List<LieveInContract> data) {
        view.onLoadLieveListSuccess(data);
    }

    @Override
    public void onLoadLieveListEmpty() {
        view.onLoadLieveListEmpty();
    }

    @Override
    public void onLoadLieveListError() {
        view.onLoadLieveListError();
    }

    @Override
    public void loadLieveList(){
        model.loadLieveList(this);
    }
}
