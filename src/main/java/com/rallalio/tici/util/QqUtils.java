/*
 * Drives QQ sign-in through one shared instance. login starts the SDK flow from an Activity,
 * onActivityResult passes the result back to the SDK, and the SDK answers through onComplete.
 * onComplete receives both the login reply and, through getUserInfo(this), the profile reply. Only
 * when an openid and a name and picture are all held does it log in to the app's server. A
 * successful server login is stored through SPUtils and posted on EventBus, and the held Activity
 * is dropped when the flow ends.
 */
package com.rallalio.tici.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.App;
import com.rallalio.tici.R;
import com.rallalio.tici.net.HttpEngine;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QqUtils implements IUiListener, IRequestListener {

    private Activity mActivity;
    private static QqUtils qqUtils;
    /**
     * Built once, with the QQ id from resources and the application context, and kept for the life
     * of the singleton.
     */
    private Tencent tencent = Tencent.createInstance(App.getInstance().getString(R.string.qq_id), App.getInstance(), "com.rallalio.tici");
    private String appId;

    private QqUtils() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from both creating it.
     */
    public static QqUtils getInstance() {
        if (qqUtils == null) {
            synchronized (QqUtils.class) {
                if (qqUtils == null) {
                    qqUtils = new QqUtils();
                }
            }
        }
        return qqUtils;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once a user is stored as logged in, results are not forwarded, so no SDK callback
        // follows.
        if (tencent == null || SPUtils.isLogin(App.getInstance())) {
            return;
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    public void login(Activity activity) {
        mActivity = activity;
        // A new sign-in waits for its own name and picture, not the previous user's.
        nickname = null;
        figureurl_2 = null;
        // Clears any session the SDK holds before asking for a new login with scope all.
        tencent.logout(activity);
        tencent.login(activity,
                "all", this);
    }

    /**
     * Filled across the two onComplete calls; openId from the login reply must survive until the
     * profile reply arrives.
     */
    String openId;
    String nickname;
    String figureurl_2;

    @Override
    public void onComplete(Object response) {
        try {
            // On each call, only the keys present in the reply overwrite the held values.
            JSONObject jsonObject = new JSONObject(response.toString());

            if (jsonObject.has("openid")) {
                openId = jsonObject.getString("openid");
            }
            if (jsonObject.has("nickname")) {
                nickname = jsonObject.getString("nickname");
            }
            if (jsonObject.has("figureurl_2")) {
                figureurl_2 = jsonObject.getString("figureurl_2");
            }
            try {
                // getString throws when a key is absent, as in a reply without a token. The inner
                // catch handles that and lets the name check below still run.
                String access_token = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");

                // All three values must be non-empty. The SDK is then given the token and openid,
                // and the profile request reports back to this same method.
                if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                    tencent.setAccessToken(access_token, expires);
                    tencent.setOpenId(openId);
                    appId = openId;

                    UserInfo mInfo = new UserInfo(App.getInstance(), tencent.getQQToken());

                    mInfo.getUserInfo(this);

                } else {
                    toast();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast();
            }
            // Stops on the login reply, since login cleared the name and picture. A profile reply
            // carrying both goes on to the server with the openId kept from the login reply.
            if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(figureurl_2)) {
                return;
            }
            loginServer(nickname, figureurl_2, openId);
        } catch (JSONException e) {
            e.printStackTrace();
            toast();
        }
    }

    private void loginServer(String name, String figureurl_2, String openid) {
        // MyObserver is given the Activity that started the sign-in.
        HttpEngine.qqLogin(name, figureurl_2, openid, new MyObserver<LoginResponse>(mActivity) {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // Saved before posting: the LoginResponse subscribers ask the server for the
                // user's info, which needs the stored token.
                saveLoginUser(mActivity, loginResponse);
                // The singleton keeps no screen once its sign-in is over.
                mActivity = null;
                ToastUtils.show("登陆成功");
                EventBus.getDefault().post(loginResponse);
            }

            @Override
            public void onFail(String msg) {
                mActivity = null;
            }
        });
    }


    /**
     * Stores a server login; the phone and WeChat logins save theirs the same way.
     */
    public static void saveLoginUser(Context context, LoginResponse loginResponse) {
        // getClient() must be non-null, or the later writes throw after the login flag has already
        // been set.
        SPUtils.setHasLogin(context, true);
        SPUtils.setAccessToken(context, loginResponse.getAccess_token());
        SPUtils.setUid(context, loginResponse.getClient().getId());
        SPUtils.setVip(context, loginResponse.getClient().getIs_vip());
    }

    @Override
    public void onError(UiError uiError) {
        // Sign-in has ended, so the held Activity is released.
        mActivity = null;
        toast();
        Log.i("mxyang", "  onError   " + uiError.errorMessage);
    }

    private void toast() {
    }

    @Override
    public void onCancel() {
        mActivity = null;
        Log.i("mxyang", "  onCancel   ");
    }

    @Override
    public void onWarning(int code) {
        Log.i("mxyang", "  onWarning   " + code);
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        // Reply to a request-listener call; it is only logged.
        Log.i("mxyang", " 获取到用户信息    " + jsonObject.toString());
    }

    @Override
    public void onIOException(IOException e) {
        toast();
    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {
        toast();
    }

    @Override
    public void onJSONException(JSONException e) {
        toast();
    }

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e) {

    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {
        toast();
    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
        toast();
    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException e) {
        toast();
    }

    @Override
    public void onUnknowException(Exception e) {
        toast();
    }
}
