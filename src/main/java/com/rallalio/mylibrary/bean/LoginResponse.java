package com.rallalio.mylibrary.bean;

/**
 * data of the login endpoints (QQ, phone, WeChat). Also posted on EventBus after a login.
 */
public class LoginResponse {
    private String access_token;
    private ClientBean client;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public ClientBean getClient() {
        return client;
    }

    public void setClient(ClientBean client) {
        this.client = client;
    }

    public static class ClientBean {
        private int id;
        private int is_vip;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
