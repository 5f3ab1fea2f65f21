/*
 * Defines the three roles of the evaluation upload: the View receives outcome callbacks, the
 * Presenter starts compression and relays outcomes, and the Model submits the evaluation back to
 * the Presenter.
 */
package com.cyrotor.chengduteam.order.hasfinish.contract;

import com.cyrotor.chengduteam.order.hasfinish.bean.EvaluateBean;

public interface EvaluateUpDateContract {

    interface View{
        void onUpSuccess();
        void onUpError();

    }


    interface Presenter{
        void compressPicture(EvaluateBean bean);

        void onUpSuccess();
        void onUpError();
    }


    interface Model{
        void beantoUpEvaluate(EvaluateBean bean,Presenter presenter);
    }
}
