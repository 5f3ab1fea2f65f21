/*
 * Fetches a product's detail record by id, reads its latitude and longitude, and shows a map
 * dialog at that point whose navigation choices come back to this helper. getMapInfo starts the
 * request. Its success callback passes the coordinates to onQueryLatlonSuccess, which builds the
 * map utility once and registers this object as its click listener. The request model and the map
 * utility are created on first use and reused by later calls.
 */
package com.cyrotor.chengduteam.order.map;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetailNetBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.model.ProductDetailNetMode;
import com.cyrotor.chengduteam.utils.AmapUtils;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.google.gson.Gson;

public class OrderMapHelper implements AmapUtils.onNavactionClick {
    private ProductDetailNetMode mode;
    private AmapUtils utils;

    public void getMapInfo(final Context context, String id) {
        if (mode == null) {
            mode = new ProductDetailNetMode(false);

        }
        mode.setId(id);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int tag, String result) {
                // The payload sits under the response's "data" key; a null bean or product fails
                // here, before any map code runs.
                ProductDetailNetBean bean = new Gson().fromJson(JsonUtils.getSingleData(result, "data"), ProductDetailNetBean.class);
                String lat = bean.getProduct().getLatitude();
                String lon = bean.getProduct().getLongitude();
                LogUtils.e("latlon*******"+lat+"*****"+lon);
                onQueryLatlonSuccess(lat, lon, context);

            }

            // Errors and empty results are ignored, so no dialog appears for them.
            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
        mode.loadData();
    }

    private void onQueryLatlonSuccess(String lat, String lon, Context context) {
        // The utility keeps the context from the first call, even when later calls pass a
        // different one.
        if (utils == null) {
            utils = new AmapUtils(context);
            utils.setNavactionClick(this);
        }
        // Coordinate strings that are not numeric make Double.valueOf throw NumberFormatException,
        // so no dialog is shown.
        LatLng latlon = new LatLng(Double.valueOf(lat),Double.valueOf(lon));
        utils.showDialog(latlon);
    }

    @Override
    public void onNavactionClick(int clickType) {
        LogUtils.e("clickType************"+clickType);
        // Click types other than 1 and 2 are ignored.
        if (clickType == 1) {
            utils.navactioByAmap();
        }else if (clickType == 2) {
            utils.navactionByBdMap();
        }
    }
}
