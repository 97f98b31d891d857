/*
 * Plain holder of the user-info answer, filled from JSON keys that match the field names and read
 * only through getters.
 */
package com.rallalio.mylibrary.bean;

/**
 * data of api/user/info. vip_due_time is in unix seconds.
 */
public class UserInfoResponse {
    private String username;
    private String avatar;
    /**
     * An int flag as sent by the server, the same form as is_vip in LoginResponse.ClientBean.
     */
    private int is_vip;
    private long vip_due_time;
    private String vip_due_time_text;
    private String vip_text;
    private String customer_service;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_due_time() {
        return vip_due_time;
    }

    public String getVip_due_time_text() {
        return vip_due_time_text;
    }

    public String getVip_text() {
        return vip_text;
    }

    public String getCustomer_service() {
        return customer_service;
    }
}
