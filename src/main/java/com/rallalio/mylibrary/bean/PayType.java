package com.rallalio.mylibrary.bean;

/**
 * One entry of api/pay/types: code is "alipay" or "wechat".
 */
public class PayType {
    private String code;

    public String getCode() {
        return code;
    }
}
