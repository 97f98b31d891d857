/*
 * Adds an authentication header to every outgoing OkHttp request. The header is built from the app
 * id, the install channel, a fixed tag and, when SPUtils reports a login, the stored uid and
 * access token. The joined string is Base64-encoded, trimmed and sent as "user " followed by the
 * encoding, and then the request proceeds down the chain.
 */
package com.rallalio.mylibrary.net.intercepter;

import android.text.TextUtils;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.util.Base64Utils;
import com.rallalio.mylibrary.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private SPUtils spUtils;

    @Override
    public Response intercept(Chain chain) throws IOException {

        String channelCode = WalleChannelReader.getChannel(MyLibraryApp.getApplication());
        // An empty or missing channel falls back to "vivo", so the header always has a channel
        // segment.
        if(TextUtils.isEmpty(channelCode)){
            channelCode = "vivo";
        }
        Request.Builder headerBuilder = null;
        if (SPUtils.isLogin(MyLibraryApp.getApplication())) {
            String accessToken = SPUtils.getAccessToken(MyLibraryApp.getApplication());
            int uid = SPUtils.getUid(MyLibraryApp.getApplication());
            // Logged-in form: for example, APP_ID 162, channel vivo, uid 7 and token abc give
            // 162-vivo-tici-7-abc before encoding.
            String authentication = "";
            authentication += BuildConfig.APP_ID;
            authentication += "-";
            authentication += channelCode;
            authentication += "-";
            authentication += "tici";
            authentication += "-";
            authentication += uid;
            authentication += "-";
            authentication += accessToken;
            authentication = Base64Utils.encodeToString(authentication).trim();
            headerBuilder = chain.request()
                    .newBuilder()
                    .addHeader("authentication", "user " + authentication);
        }else {
            // Guest form drops the uid and token, giving 162-vivo-tici with the same example
            // values.
            String authentication = "";
            authentication += BuildConfig.APP_ID;
            authentication += "-";
            authentication += channelCode;
            authentication += "-";
            authentication += "tici";
            authentication = Base64Utils.encodeToString(authentication).trim();
            headerBuilder = chain.request()
                    .newBuilder()
                    .addHeader("authentication", "user " + authentication);
        }

        Request request = headerBuilder.build();

        return chain.proceed(request);
    }
}
