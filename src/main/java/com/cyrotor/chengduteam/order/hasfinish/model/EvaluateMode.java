/*
 * Builds and sends the order evaluation request. setBean stores the evaluation, and
 * setRequestParamMap turns it into form fields. getRequestInterface creates a Retrofit proxy of
 * the private EvaluateOrder interface and posts the map from getMap as a form-encoded request.
 */
package com.cyrotor.chengduteam.order.hasfinish.model;

import android.text.TextUtils;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.order.hasfinish.bean.EvaluateBean;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class EvaluateMode extends NormlNetMode {
    /**
     * Must be set through setBean before the parameter map is built, because setRequestParamMap
     * reads it without a null check.
     */
    private EvaluateBean bean;
    public EvaluateMode(boolean cancelabel) {
        super(cancelabel);
    }


    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return  retrofit.create(EvaluateOrder.class).toEvaluateOrder(getMap());
    }

    public void setBean(EvaluateBean bean) {
        this.bean = bean;
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
         //imgs,orderId, content, sceneryStar,peripheryStar, serviceStar, stayStar

        if(bean.getImgs()!=null&&bean.getImgs().size()>0){
            String imgs="";
            for( int i=0;i<bean.getImgs().size();i++){
                if(i==0){
                    imgs=bean.getImgs().get(i);
                }else{
                    imgs=imgs+","+bean.getImgs().get(i);
                }
            }
            map.put("imgs",imgs);
        }
        map.put("orderId", bean.getOrderId());

        // TextUtils.isEmpty is true for null or empty text, so an evaluation without content is
        // sent with the user_has_no_evaluate string resource instead.
        if(!TextUtils.isEmpty(bean.getContent())){
            map.put("content", bean.getContent());
        }else{
            map.put("content",UIUtils.getString(R.string.user_has_no_evaluate));
        }
        map.put("sceneryStar", bean.getSceneryStar());
        map.put("serviceStar", bean.getServiceStar());
        map.put("peripheryStar", bean.getPeripheryStar());
        map.put("stayStar", bean.getStayStar());
    }


    private interface  EvaluateOrder{
        @FormUrlEncoded
        @POST("order/saveOrderComment.html")
        Observable<ResponseBody> toEvaluateOrder(@FieldMap Map<String, String> map);

    }
}
