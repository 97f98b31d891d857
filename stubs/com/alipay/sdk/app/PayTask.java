// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask): billing is not rebuilt
// here. Written from this project's caller (VipCenterActivity). Test hook:
// setResultStatusForTest(String); the answer is "not paid" (6001, cancelled) unless a test sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus of the next answers: "6001" (cancelled by the user) unless a test sets it. */
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus every later payV2 answers ("9000" = paid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /**
     * Answers at once with {resultStatus, result}. May be called on any thread (the caller
     * runs it on a worker thread, as a real payment blocks).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", "");
        return answer;
    }
}
