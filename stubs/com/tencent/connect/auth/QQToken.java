// Stand-in for the QQ SDK's token holder (com.tencent.connect.auth.QQToken): sign-in is not
// rebuilt here. Holds the openid that Tencent.setOpenId was given.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
