/*
 * Backs the cancel-order screen with two requests. loadCancelOrderTag fetches the
 * orderCancelReason config value and turns its comma-separated text into one CancelData per
 * reason. toCancelOrder fills a reused CancelReasonBean, hands it to a reused CancelOrderMode and
 * maps the outcome to the presenter's success or failure callback. Both request objects are
 * created on first use and kept between calls.
 */
package com.cyrotor.chengduteam.order.ordercancel.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.mode.ConfigMode;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelReasonBean;
import com.cyrotor.chengduteam.order.ordercancel.contract.OrderCancelContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelModel implements OrderCancelContract.Model {

    private ConfigMode configMode;

    private CancelReasonBean bean;

    private CancelOrderMode cancelOrderMode;

    @Override
    public void loadCancelOrderTag(final OrderCancelContract.Presenter presenter) {
        if(configMode == null){
            configMode = new ConfigMode(false);
        }
        configMode.setValue("orderCancelReason");
        configMode.setResultImp(new HttpResultImp<String >() {
            @Override
            public void onSuccess(int code, String s) {
                // The reply is read in two steps: the data object is taken from the body, then its
                // value field holds the reason list.
                String data = JsonUtils.getSingleData(s,"data");
                String  value = JsonUtils.getSingleData(data,"value");
                List<CancelData> datas = new ArrayList<>();
                // For example a value of "A,B" yields two entries titled A and B; String.split
                // drops trailing empty parts, so "A,B," also yields two, while a leading comma
                // gives an empty first title.
                if(value.contains(",")){
                    String[] s1 =  value.split(",");
                    for(int i = 0; i < s1.length ; i++){
                        CancelData tempData = new CancelData();
                        tempData.setTitle(s1[i]);
                        datas.add(tempData);
                    }
                }else {
                    CancelData tempData = new CancelData();
                    tempData.setTitle(value);
                    datas.add(tempData);
                }
                presenter.onCancelReasonTagLoadSuccess(datas);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String s) {

            }
        });
        configMode.loadData();
    }

    @Override
    public void toCancelOrder(final String orderId, String cancelReason, String dutyFlag, final OrderCancelContract.Presenter presenter) {
       if(cancelOrderMode == null){
           cancelOrderMode = new CancelOrderMode(false);
       }
       if(bean ==null){
           bean = new CancelReasonBean();
       }

       bean.setOrderId(orderId);
       // Appending an empty string leaves a non-null flag unchanged and turns null into the text
       // null.
       bean.setDutyFlag(dutyFlag+"");
       bean.setCancelReason(cancelReason);
       // The same bean instance is shared with cancelOrderMode, whose parameter map reads these
       // fields.
       cancelOrderMode.setBean(bean);
       cancelOrderMode.setResultImp(new HttpResultImp<String >() {
           @Override
           public void onSuccess(int code, String s) {

               presenter.toCancelOrderSuccess(orderId);

           }

           @Override
           public void onError() {
               presenter.onCancelOrderFailed();
           }

           // An empty update is reported as a failed cancellation.
           @Override
           public void onUpdateEmpty(String s) {
               presenter.onCancelOrderFailed();
           }
       });
       cancelOrderMode.loadData();

    }
}
