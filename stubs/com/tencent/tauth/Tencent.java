// Stand-in for the QQ SDK's entry point (com.tencent.tauth.Tencent): sign-in is not rebuilt here.
// Written from this project's callers (QqUtils). Test hook: the identity in system properties
// qq.openid (and qq.nickname / qq.avatar, answered by UserInfo).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Answers later on the main thread: with system property qq.openid set, onComplete with
     * {openid, access_token, expires_in}; otherwise onCancel (the user backed out).
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        final String openId = System.getProperty("qq.openid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(openId)) {
                listener.onCancel();
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("openid", openId);
                answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                answer.put("expires_in", "7776000");
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
                return;
            }
            listener.onComplete(answer);
        });
        return 0;
    }

    public void logout(Context context) {
        token = new QQToken(token.getAppId());
    }

    /** Kept for the caller; the stand-in's user info answers from the openid alone. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Login answers come straight to the listener here, so there is never a result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
