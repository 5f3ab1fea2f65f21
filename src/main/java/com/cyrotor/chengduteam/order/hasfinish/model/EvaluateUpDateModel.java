/*
 * Submits an evaluation through one lazily created EvaluateMode and maps its result callbacks to
 * the presenter's success and error methods.
 */
package com.cyrotor.chengduteam.order.hasfinish.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.order.hasfinish.bean.EvaluateBean;
import com.cyrotor.chengduteam.order.hasfinish.contract.EvaluateUpDateContract;

public class EvaluateUpDateModel implements EvaluateUpDateContract.Model {
    private EvaluateMode mode;
    @Override
    public void beantoUpEvaluate(EvaluateBean bean, final EvaluateUpDateContract.Presenter presenter) {

        if(mode==null){
            mode=new EvaluateMode(false);
        }
        // Each call replaces the bean and the result callback on the shared mode before loadData,
        // so only the latest presenter callback is kept.
        mode.setBean(bean);
        mode.setResultImp(new HttpResultImp<String>() {
             @Override
             public void onSuccess(int code, String result) {
                 presenter.onUpSuccess();
             }

             @Override
            public void onError() {
                 presenter.onUpError();

            }

            // An empty result reaches neither onUpSuccess nor onUpError.
            @Override
            public void onUpdateEmpty(String des) {

            }
        });
        mode.loadData();
    }




}
