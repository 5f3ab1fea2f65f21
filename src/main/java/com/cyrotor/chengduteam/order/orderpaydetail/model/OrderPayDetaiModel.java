/*
 * Fetches an order's payment detail list over the network and hands it to a presenter. One
 * OrderPayMode is built on first use and reused on later calls. Each call installs a fresh result
 * listener bound to that call's presenter, sets the order id and starts loadData.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.contract.OrderPayDetaiContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderPayDetaiModel implements OrderPayDetaiContract.Model {
    private OrderPayMode payMode;
    @Override
    public void toLoadOrderPayDetail(String orderId, final OrderPayDetaiContract.Presenter presenter) {
      // Built with isShowDialog false, once per model instance.
      if(payMode==null)payMode=new OrderPayMode(false);
      payMode.setResultImp(new HttpResultImp<String>() {
          @Override
          public void onSuccess(int returnCode, String data) {
            String data1= JsonUtils.getSingleData(data,"data");
              // The anonymous TypeToken subclass keeps List<OrderPayDetail> as the target type,
              // which a plain List.class would lose.
              List<OrderPayDetail> orderPayDetails=new Gson().fromJson(data1,new TypeToken<List<OrderPayDetail>>(){}.getType());
              presenter.onOrdePayDetialSuccess(orderPayDetails);
          }

          @Override
          public void onUpdateEmpty(String reason) {

          }

          @Override
          public void onError() {
              presenter.onOrderPayDetialFailed();
          }
      });
      // The id is set before loadData, so the field is filled when setRequestParamMap copies it
      // into the query.
      payMode.setOrderId(orderId);
      payMode.loadData();
    }
}
