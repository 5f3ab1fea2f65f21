/*
 * Runs a paged, asynchronous AMap point-of-interest search around a location and reports the
 * outcome to a presenter. toSearchPoi stores the request, sets up one reused query and PoiSearch,
 * and starts the search. The SDK later calls onPoiSearched on this object, which sends the result
 * to one of the presenter's success, empty or error callbacks. doRefresh replays the stored
 * request with a new page number, so toSearchPoi must run first.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.model;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyrotor.chengduteam.homepage.child.scienc.contract.PoiSerachContract;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

public class PoiSerachModel implements PoiSerachContract.Model, PoiSearch.OnPoiSearchListener {

    private PoiSearch poiSearch;
    private PoiSerachContract.Presenter presenter;
    private PoiSearch.Query query;
    private int pageNum;
    private String keyWord;
    private LatLng latLng;
    private String cityCode;
    private String TAG = "PoiSerachModel";

    /**
     * Saves every argument in fields so that doRefresh and onPoiSearched can use them later;
     * pageNum decides in onPoiSearched whether an empty page means nothing was found or only that
     * the list has ended.
     */
    @Override
    public void toSearchPoi(String key, LatLng latLng, String cityCode, int pageNum, PoiSerachContract.Presenter presenter) {
        this.presenter = presenter;
        this.pageNum = pageNum;
        this.keyWord = key;
        this.latLng = latLng;
        this.cityCode = cityCode;
        // The query and the search object are built on the first call only and reused afterwards;
        // later calls change only the page number, page size, listener and bound.
        if (query == null) {
            query = new PoiSearch.Query(key, "", this.cityCode);
        }
        query.setPageNum(pageNum);//设置查询页码
        // Each page holds at most 10 items, so with page 1 as the first page (as onPoiSearched
        // assumes), page 3 covers results 21 to 30.
        query.setPageSize(10);
        // 构造 PoiSearch 对象，并设置监听
        if (poiSearch == null)
            poiSearch = new PoiSearch(UIUtils.getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        //设置搜索范围
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 5000));
        // 异步搜索
        poiSearch.searchPOIAsyn();
        LogUtils.e("onPoiSearched", pageNum + "*" + key + "*" + this.cityCode + "*" + latLng.toString());
    }

    /**
     * Repeats the last search with the stored keyword, location, city code and presenter, changing
     * only the page; calling it before toSearchPoi leaves latLng null and fails when the bound is
     * built.
     */
    @Override
    public void doRefresh(int pageNuum) {
        this.pageNum = pageNuum;
        toSearchPoi(keyWord, latLng, cityCode, pageNuum, presenter);
    }

    /**
     * Only rCode 1000 with a non-null result, query and POI list counts as an answer; anything
     * else goes to onListDataError. For an answer with no items, pageNum 1 reports that nothing
     * was found, while pageNum 3, for example, reports only that there are no more items.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null && result.getPois() != null) {// 搜索poi的结果
                if (result.getPois().size() > 0) {// 说明有数据
                    LogUtils.e(TAG, "onPoiSearchedresultSuccess" + result.getPois().toString());
                    presenter.onListDataSuccess(result.getPois());
                } else {
                    if (pageNum == 1) {
                        presenter.onListDataAllEmpty();
                    } else {
                        presenter.onListDataLoadEmpty();
                    }
                }
                result.getPois().clear();
            } else {
                presenter.onListDataError();
            }
        } else {
            presenter.onListDataError();
        }
        LogUtils.e(TAG, "onPoiSearched" + rCode);
        if (result != null && result.getPois() != null) {
            LogUtils.e(TAG, "onPoiSearchedresult" + result.getPois().toString());
        }
    }

    /**
     * Single-item lookups are never started in this class, so this callback only logs the code.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtils.e(TAG, "onPoiItemSearched" + i);
    }
}
