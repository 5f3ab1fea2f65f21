/*
 * Model of the home tab. It fetches a product page or the room-control flag and passes the result
 * to the presenter. The list request reports directly to the presenter, which it treats as a list
 * presenter. The room check goes through a callback that reads the "data" flag of the reply.
 */
package com.cyrotor.chengduteam.homepage.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.http.iml.ListDataPreser;
import com.cyrotor.chengduteam.homepage.contract.HomePageContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

/**
 * Keeps one request object of each kind and reuses it for every call.
 */
public class HomePageModel implements HomePageContract.Model {
    private HomePageListMode listMode;
    private CheckRoomMode checkRoomMode;

    @Override
    public void doGetProductList(HomePageContract.Presenter presenter, int page) {
        if (listMode == null) {
            listMode = new HomePageListMode(false);
        }
        // Page and presenter are set again on every call because the same request object is reused
        // for every page.
        listMode.setPage(page);
        // The presenter must also implement ListDataPreser.
        listMode.setPresenter((ListDataPreser) presenter);
        listMode.loadData();
    }

    @Override
    public void checkRoomData(final HomePageContract.Presenter presenter) {
        if (checkRoomMode == null) {
            checkRoomMode = new CheckRoomMode(false);
        }
        // Each call replaces the previous callback, so the answer goes to the presenter passed in
        // this time.
        checkRoomMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // Reads the boolean "data" field of the reply; for example {"data":true} reports
                // true.
                presenter.onCheckRoomDataSuccess(JsonUtils.getBooleanData(result, "data"));
            }

            @Override
            public void onUpdateEmpty(String result) {
            }

            // A failed check leaves the icon as it is.
            @Override
            public void onError() {
            }
        });
        checkRoomMode.loadData();
    }
}
