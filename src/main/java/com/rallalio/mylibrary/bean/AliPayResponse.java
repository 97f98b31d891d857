package com.rallalio.mylibrary.bean;

/**
 * data of api/pay/alipay: info is the signed order string handed to PayTask.payV2.
 */
public class AliPayResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}
