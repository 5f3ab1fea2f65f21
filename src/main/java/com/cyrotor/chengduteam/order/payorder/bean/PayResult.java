package com.cyrotor.chengduteam.order.payorder.bean;

import java.util.Map;

/**
 * The Alipay SDK's answer (PayTask.payV2): resultStatus ("9000" paid, "6001" cancelled by the
 * user, anything else failed) and result, the signed result text.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
