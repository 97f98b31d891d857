package com.rallalio.mylibrary.bean;

/**
 * data of api/pay/wechat: the order fields copied unchanged into the WeChat PayReq.
 */
public class WeChartPayResponse {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
