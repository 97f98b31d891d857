// Stand-in for the WeChat SDK's API (com.tencent.mm.opensdk.openapi.IWXAPI): sign-in and billing
// are not rebuilt here. Written from this project's callers (MainActivity, VipCenterActivity and
// the wxapi activities).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to "WeChat"; its answer arrives in the app's wxapi activities. */
    boolean sendReq(BaseReq req);

    /** Reads an answer from an intent the wxapi activity was started with and calls onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
