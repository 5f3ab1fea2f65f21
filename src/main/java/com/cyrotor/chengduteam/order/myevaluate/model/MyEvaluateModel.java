/*
 * Fetches an order's comment for the presenter. It reuses one request object, sets the order id
 * and a result callback on it, then starts loading. A successful response's data field is parsed
 * into an EvaluateBean and handed to the presenter, and an error reaches the presenter's failure
 * method.
 */
package com.cyrotor.chengduteam.order.myevaluate.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.order.myevaluate.contract.MyEvaluateContract;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;

public class MyEvaluateModel implements MyEvaluateContract.Model {
    private MyEvaluateMode mode;
    @Override
    public void getMyEvaluate(String orderId, final MyEvaluateContract.Presenter presenter) {
        // The request object is created on the first call and kept, so each later call overwrites
        // its order id and callback before loading again.
        if (mode == null) {
            this.mode = new MyEvaluateMode(false);
        }
        mode.setOrderId(orderId);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // Only the data field of the response JSON is parsed; Gson maps that field's
                // fields onto EvaluateBean by name.
                String data=JsonUtils.getSingleData(result,"data");
                EvaluateBean evaluateBean=new Gson().fromJson(data,EvaluateBean.class);
                presenter.onGetEvaluateSuccess(evaluateBean);
            }

            @Override
            public void onError() {
                presenter.onEvalauteFailed();
            }

            // An empty-update result is ignored, so the presenter hears of neither success nor
            // failure in that case.
            @Override
            public void onUpdateEmpty(String message) {
            }
        });
        mode.loadData();
    }
}
