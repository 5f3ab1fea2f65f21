/*
 * Runs the two network calls of the complaint screen and reports each outcome to the presenter.
 * Both request objects are created on first use and then reused, so each call sets a fresh result
 * callback before loadData starts the request. The tag list comes from a config value that is
 * split on commas into one entry per tag.
 */
package com.cyrotor.chengduteam.order.complain.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.mode.ConfigMode;
import com.cyrotor.chengduteam.order.complain.bean.CompleanBean;
import com.cyrotor.chengduteam.order.complain.contract.OrderComplainContract;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;
import com.cyrotor.chengduteam.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderComplainModel implements OrderComplainContract.Model {

    /**
     * These fields live for the life of this model, so a repeated call replaces the previous
     * call's callback on the same request object.
     */
    private ConfigMode configMode;
    private OrderComplainMode complainMode;

    @Override
    public void loadComplainTag(String key, final OrderComplainContract.Presenter presenter) {
        if(configMode==null){
            configMode=new ConfigMode(false);
        }
        configMode.setValue(key);
        configMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String data) {
                // The response holds the tags in data.value, for example
                // {"data":{"value":"Late,Rude"}}.
                String d= JsonUtils.getSingleData(data,"data");
                String value=JsonUtils.getSingleData(d,"value");
                List<CancelData> datas=new ArrayList<>();
                // For "Late,Rude" the split gives two entries titled Late and Rude. Because split
                // drops trailing empty strings, "Late,Rude," gives the same two. A value with no
                // comma, even an empty one, gives a single entry.
                if(value.contains(",")){
                   String [] values= value.split(",");
                   for (int i=0;i<values.length;i++){
                       CancelData data1=new CancelData();
                       data1.setTitle(values[i]);
                       datas.add(data1);
                   }
                }else{
                    CancelData data1=new CancelData();
                    data1.setTitle(value);
                    datas.add(data1);
                }
                presenter.onLoadComplainTagSuccess(datas);
            }

            @Override
            public void onError() {
                presenter.onLoadComplainTagFailed();
            }

            // An empty update produces no presenter callback, so the view gets neither success nor
            // failure in that case.
            @Override
            public void onUpdateEmpty(String content) {

            }
        });
        configMode.loadData();
    }

    @Override
    public void complainOrder(CompleanBean bean, final OrderComplainContract.Presenter presenter) {
        if(complainMode==null){
            complainMode=new OrderComplainMode(false);
        }
        complainMode.setBean(bean);
        // The response body is not read; reaching onSuccess is enough to report the complaint as
        // sent.
        complainMode.setResultImp(new HttpResultImp() {
            @Override
            public void onSuccess(int code, Object data) {
                presenter.onComplainOrderSuccess();
            }

            @Override
            public void onError() {
                presenter.onComplainOrderFailed();
            }

            @Override
            public void onUpdateEmpty(String content) {

            }
        });
        complainMode.loadData();
    }
}
