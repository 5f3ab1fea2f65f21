/*
 * Loads the reservations list through a lazily created LieveListMode and turns the JSON reply into
 * one of the presenter's three outcomes.
 */
package com.cyrotor.chengduteam.my.lievein.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;
import com.cyrotor.chengduteam.my.lievein.contract.LieveContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LieveModel implements LieveContract.Model {

    /**
     * Reused across calls; each call installs a new result callback before loadData, replacing the
     * previous one.
     */
    private LieveListMode mode;

    @Override
    public void loadLieveList(final LieveContract.Presenter presernt) {
        if (mode == null) {
            mode = new LieveListMode(false);
        }
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int id, String data) {
                // Only the "data" field is parsed, as a JSON array of LieveInContract; a non-empty
                // list goes to success and an empty one to empty.
                String str = JsonUtils.getSingleData(data, "data");
                List<LieveInContract> list = new Gson().fromJson(str, new TypeToken<List<LieveInContract>>() {
                }.getType());
                if (list.size() != 0) {
                    presernt.onLoadLieveListSuccess(list);
                } else {
                    presernt.onLoadLieveListEmpty();
                }

            }

            @Override
            public void onError() {
                presernt.onLoadLieveListError();
            }

            @Override
            public void onUpdateEmpty(String msg) {
                // The message is ignored; this case is reported the same as an empty list.
                presernt.onLoadLieveListEmpty();

            }
        });
        mode.loadData();
    }
}
