/*
 * Passes the view's request for an order comment to the model, passing itself as the callback, and
 * forwards the model's success or failure straight back to the view.
 */
package com.cyrotor.chengduteam.order.myevaluate.presenter;

import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.order.myevaluate.contract.MyEvaluateContract;
import com.cyrotor.chengduteam.order.myevaluate.model.MyEvaluateModel;

public class MyEvaluatePresenter implements MyEvaluateContract.Presenter {
    private MyEvaluateContract.View view;
    private MyEvaluateContract.Model model;

    public MyEvaluatePresenter(MyEvaluateContract.View view) {
        this.view = view;
        // The model is created here rather than injected, so each presenter has its own model and
        // request object.
        this.model=new MyEvaluateModel();
    }

    @Override
    public void getMyEvaluate(String orderId) {
        model.getMyEvaluate(orderId,this);
    }

    @Override
    public void onGetEvaluateSuccess(EvaluateBean evaluateBean) {
        view.onGetEvaluateSuccess(evaluateBean);
    }

    @Override
    public void onEvalauteFailed() {
        view.onEvalauteFailed();
    }
}
