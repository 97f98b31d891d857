// Stand-in for the QQ SDK's user-info request (com.tencent.connect.UserInfo): sign-in is not
// rebuilt here. Answers with the stand-in identity from system properties qq.nickname and
// qq.avatar.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers later on the main thread: onComplete with {nickname, figureurl_2} from system
     * properties qq.nickname (default "QQ用户") and qq.avatar (default: api.host + "static/avatar.png"),
     * or onError when the token has no openid.
     */
    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || TextUtils.isEmpty(token.getOpenId())) {
                listener.onError(new UiError(100030, "未登录", "no openid"));
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("nickname", System.getProperty("qq.nickname", "QQ用户"));
                answer.put("figureurl_2", System.getProperty("qq.avatar", defaultAvatar()));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
                return;
            }
            listener.onComplete(answer);
        });
    }

    private static String defaultAvatar() {
        String host = System.getProperty("api.host", "");
        if (!host.isEmpty() && !host.endsWith("/")) {
            host = host + "/";
        }
        return host + "static/avatar.png";
    }
}
