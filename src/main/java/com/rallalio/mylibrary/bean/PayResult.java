package com.rallalio.mylibrary.bean;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 returns. A resultStatus of "9000" means paid.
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
