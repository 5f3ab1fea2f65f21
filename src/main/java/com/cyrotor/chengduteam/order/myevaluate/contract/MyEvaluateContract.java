/*
 * Declares the evaluation screen's three roles: the model fetches an evaluation by id and reports
 * to a presenter, which exposes the same success and failure callbacks that the view implements.
 */
package com.cyrotor.chengduteam.order.myevaluate.contract;

import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;

public interface MyEvaluateContract {
    interface View {
        void onGetEvaluateSuccess(EvaluateBean evaluateBean);

        void onEvalauteFailed();

    }

    interface Model {
        void getMyEvaluate(String id,MyEvaluateContract.Presenter presenter);
    }

    interface Presenter {
        void onGetEvaluateSuccess(EvaluateBean evaluateBean);

        void onEvalauteFailed();
        void getMyEvaluate(String id);
    }
}
