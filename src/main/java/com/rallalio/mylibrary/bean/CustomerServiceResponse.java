package com.rallalio.mylibrary.bean;

/**
 * data of api/customer_service: info is the customer-service QQ number.
 */
public class CustomerServiceResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}
