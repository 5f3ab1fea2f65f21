// Stand-in for the Alipay SDK (not served by Maven Central): only the members this app calls.
// The real PayTask hands the order to Alipay's payment service, which this build cannot reach:
// every payment here ends unpaid, as if the user had cancelled it (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status for a payment the user cancelled. */
    private static final String RESULT_STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Pays orderInfo and returns the result as resultStatus / result / memo. Always answers
     * unpaid (6001, cancelled) with an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
