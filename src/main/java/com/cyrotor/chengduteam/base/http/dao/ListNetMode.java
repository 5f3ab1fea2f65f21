/*
 * Handles paged list replies: it adds page and limit to the request, parses data.count and
 * data.data from the JSON reply into a List of the subclass's element class, and reports the
 * outcome to a ListDataPreser. Empty replies are split into an empty first page and an empty later
 * page, so the presenter can tell no data apart from the end of the list. Network failures,
 * unhandled codes and malformed JSON all end in onListDataError.
 */
package com.cyrotor.chengduteam.base.http.dao;

import com.cyrotor.chengduteam.base.http.BaseNetMode;
import com.cyrotor.chengduteam.base.http.iml.ListDataPreser;
import com.cyrotor.chengduteam.base.http.iml.ParameaterizedTypeImpl;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表分页加载
 */

public abstract class ListNetMode<T> extends BaseNetMode {
    protected int page = 1;
    protected int limit = 10;
    /**
     * Must be set before a reply arrives, because the callbacks below call it without a null
     * check.
     */
    private ListDataPreser<T> presenter;

    public void setPresenter(ListDataPreser<T> presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String responseString) {
        super.onSuccess(responseString);
        try {
            JSONObject dataObject = new JSONObject(responseString);
            JSONObject ob = dataObject.getJSONObject("data");
            int count = ob.getInt("count");
            if (count > 0) {
                // The type wraps the element class, so Gson builds a List of that class rather
                // than a list of maps.
                Type type = new ParameaterizedTypeImpl(getResultJsonObjectClass());
                String listJson = ob.getJSONArray("data").toString();
                LogUtils.e("*****listJson", listJson);
                List<T> list = new Gson().fromJson(listJson, type);
                LogUtils.e("*****listJson", "" + list.size());
                presenter.onListDataSuccess(list);
            } else {
                // A count of 0 on page 1 means the list has no items at all; on page 2 or later it
                // means there are no more pages.
                if (page == 1) {
                    presenter.onListDataAllEmpty();
                } else {
                    presenter.onListDataLoadEmpty();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Goes through this class's onError, so the presenter hears onListDataError.
            onError();
        }

    }

    @Override
    protected void onError() {
        super.onError();
        presenter.onListDataError();
    }

    @Override
    protected void onNetConnectError() {
        super.onNetConnectError();
        presenter.onListDataError();
    }

    @Override
    protected void setRequestParamMap(Map<String, String> mMap) {
        // Sent as strings; a new mode starts at page 1 with limit 10 until setPage or setLimit
        // changes them.
        mMap.put("page", page + "");
        mMap.put("limit", limit + "");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public ListNetMode(boolean isUseHeaderRequest) {
        super(isUseHeaderRequest);
    }

    public abstract Class<?> getResultJsonObjectClass();

}
