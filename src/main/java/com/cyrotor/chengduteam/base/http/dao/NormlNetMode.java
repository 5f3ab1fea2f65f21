/*
 * Turns a single JSON reply into a callback on an HttpResultImp, tagged with resultId so one
 * listener can tell requests apart. With convertResult on, a code-200 reply goes out either as the
 * raw string or, when clazz is set, as a Gson-built object; other codes become a toast and an
 * error. Both onSuccess and onError call onFinish, which frees the parameter map.
 */
package com.cyrotor.chengduteam.base.http.dao;

import com.cyrotor.chengduteam.base.http.BaseNetMode;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通请求
 * 可返回具体类型
 */

public abstract class NormlNetMode<T> extends BaseNetMode{
    protected HttpResultImp mResultImp;
    /**
     * When null the listener gets the raw JSON string instead of a built object.
     */
    private Class<?>clazz;
    protected int resultId;
    /**
     * When false, a reply whose code is not 200 produces no callback and no toast.
     */
    protected boolean showErrorMessage=true;
    /**
     * When false the code check is skipped and the reply reaches the listener unchanged.
     */
    protected boolean convertResult=true;
    public void setConvertResult(boolean convertResult) {
        this.convertResult = convertResult;
    }
    public void setResultId(int resultId) {
        this.resultId = resultId;
    }
    /**
     * 设置请求结果接口
     * @param resultImp
     */
    public void setResultImp(HttpResultImp resultImp) {
        mResultImp=resultImp;
    }
    /**
     *设置需要转成 json的类
     * @param clazz
     */
    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public NormlNetMode(boolean isUseHeaderRequest) {
        super(isUseHeaderRequest);
    }

    @Override
    public void onError() {
        // Clears the map first so the next getMap rebuilds the parameters from scratch.
        onFinish();
        if (mResultImp!=null) {
            mResultImp.onError();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (convertResult && mResultImp!=null) {
            try {
                JSONObject json=new JSONObject(response);
                // BaseNetMode forwards codes 200 and 9999 as well as cached replies, so a 9999
                // reply lands in the else branch here.
                if (json.getInt("code")==200){
                    if (clazz==null){
                        mResultImp.onSuccess(resultId, response);
                    }else{
                        if(mResultImp!=null){
                            Gson gson=new Gson();
                            // The cast is unchecked: the object is built as clazz, so T must match
                            // it.
                            T t=(T)gson.fromJson(response, clazz);
                            mResultImp.onSuccess(resultId, t);
                        }
                    }
                }else{
                    if (showErrorMessage) {
                        ToastUtils.show(json.getString("msg"));
                        onError();
                    }

                }
            } catch (JSONException e) {
                // A parse failure prints the stack trace and reports an error to the caller.
                e.printStackTrace();
                onError();
            }

        }else{
            if(mResultImp!=null){
                mResultImp.onSuccess(resultId, response);
            }
        }
        // Also runs after onError has already called onFinish; the second call does nothing
        // because the map is already null.
        onFinish();
    }
}
