/*
 * Runs the two order-detail network loads and turns their JSON into beans for the presenter. Each
 * load creates its mode object on first use and reuses it on later calls. Before calling loadData,
 * it sets the parameters and a fresh result callback. On success it takes the "data" field from
 * the response and parses it with Gson. Errors call the presenter's matching failed method, and
 * empty results are ignored.
 */
package com.cyrotor.chengduteam.order.orderdetail.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.orderdetail.bean.GuessBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderdetail.contract.OrderDetailContract;
import com.cyrotor.chengduteam.order.orderdetail.mode.GuessLikeMode;
import com.cyrotor.chengduteam.order.orderdetail.mode.OrderDetailMode;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderDetailModel implements OrderDetailContract.Model {

    private GuessLikeMode likeMode;
    private OrderDetailMode detailMode;

    @Override
    public void loadOrderDetail(String orderId, final OrderDetailContract.Presenter presenter) {
        // Built once with showHint false and then kept, so later loads reuse the same request
        // object with a new orderId and a new callback.
        if(detailMode==null)detailMode = new OrderDetailMode(false);
        detailMode.setOrderId(orderId);
        detailMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int currentPage, String result) {
                // Only the "data" field of the response is parsed, and its JSON object becomes one
                // OrderDetail.
                String data = JsonUtils.getSingleData(result,"data");
                OrderDetail orderDetail = new Gson().fromJson(data,OrderDetail.class);
                presenter.onLoadOrderDetailSuccess(orderDetail);
            }

            @Override
            public void onError() {
                presenter.loadOrderDetailFailed();
            }

            // An empty result calls nothing on the presenter, so the view gets neither success nor
            // failure.
            @Override
            public void onUpdateEmpty(String noData){
            }
        });
        detailMode.loadData();
    }

    @Override
    public void loadGuessWantToGo(String orderId, String num, final OrderDetailContract.Presenter presenter) {
        if(likeMode==null)likeMode = new GuessLikeMode(false);
        likeMode.setOrderId(orderId);
        likeMode.setRecommendNum(num);
        likeMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int currentPage, String result) {
                String datas = JsonUtils.getSingleData(result,"data");
                // The anonymous TypeToken subclass keeps the List<GuessBean> element type, which
                // Gson needs to build GuessBean objects rather than generic maps.
                List<GuessBean> guessBeans = new Gson().fromJson(datas, new TypeToken<List<GuessBean>>(){}.getType());
                presenter.onLoadGussWantToGoSuccess(guessBeans);
            }

            @Override
            public void onError() {
                presenter.loadGuessLikeFailed();
            }

            @Override
            public void onUpdateEmpty(String noData) {
            }
        });
        likeMode.loadData();
    }
}
