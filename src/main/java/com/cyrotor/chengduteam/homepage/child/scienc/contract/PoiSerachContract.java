/*
 * Links the POI search pieces. The model searches by keyword, position, city and page and reports
 * back to the presenter passed in, which also serves as refresh target and PoiItem list view.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.contract;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.cyrotor.chengduteam.base.ui.RefreshInterface;

public interface PoiSerachContract {
    interface Model{
     void toSearchPoi(String keyWord, LatLng pos,String cityName,int pageNum, PoiSerachContract.Presenter presenter);
    void doRefresh(int code);
    }
    interface Presenter extends RefreshInterface, ListDataView<PoiItem>{
        void toSearchPoi(String keyWord,LatLng pos,String cityName,int pageNum);
    }
    interface View{
    }
}
