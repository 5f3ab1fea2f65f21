/*
 * Connects the POI search screen to PoiSerachModel. Search and refresh requests go down to the
 * model with this presenter as the callback target. The model's success, empty and error results
 * go straight back to the fragment.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.presenter;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.cyrotor.chengduteam.homepage.child.scienc.contract.PoiSerachContract;
import com.cyrotor.chengduteam.homepage.child.scienc.fragment.ScienFragment;
import com.cyrotor.chengduteam.homepage.child.scienc.model.PoiSerachModel;

import java.util.List;

public class PoiSerachPresenter implements PoiSerachContract.Presenter {
    private ScienFragment view;
    private PoiSerachModel model;


    /**
     * The view is cast to ScienFragment, so any other PoiSerachContract.View implementation throws
     * ClassCastException here.
     */
    public PoiSerachPresenter(PoiSerachContract.View view) {
        this.view = (ScienFragment) view;
        this.model = new PoiSerachModel();
    }

    @Override
    public void toSearchPoi(String key, LatLng latLng, String cityCode, int pageNum) {
        model.toSearchPoi(key, latLng, cityCode, pageNum, this);
    }

    @Override
    public void onListDataSuccess(List<PoiItem> list) {
        view.onListDataSuccess(list);
    }

    @Override
    public void onListDataAllEmpty() {
        view.onListDataAllEmpty();
    }

    @Override
    public void onListDataLoadEmpty() {
        view.onListDataLoadEmpty();
    }

    @Override
    public void onListDataError() {
        view.onListDataError();
    }

    /**
     * Relies on the model still holding the arguments of an earlier toSearchPoi call.
     */
    @Override
    public void doRefresh(int pageNuum) {
        model.doRefresh(pageNuum);
    }
}
