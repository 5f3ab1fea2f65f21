package com.cyrotor.chengduteam.base.http.iml;

/**
 * Callback for one HTTP request; T is the parsed value handed to onSuccess along with the status
 * code.
 */
public interface HttpResultImp<T> {

    /**
     * @param errorId     : 状态码
     * @param returnValue : 返回值
     */
    void onSuccess(int errorId, T returnValue);

    /**
     * 服务器没有数据时的处理方法
     */
    void onUpdateEmpty(String result);


    void onError();


}
