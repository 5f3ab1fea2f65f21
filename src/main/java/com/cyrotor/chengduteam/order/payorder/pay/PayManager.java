/*
 * Declares callWechat with an empty body, so calling it does nothing.
 */
package com.cyrotor.chengduteam.order.payorder.pay;

public class PayManager {

    public void callWechat(String orderInfo){
    }

}
