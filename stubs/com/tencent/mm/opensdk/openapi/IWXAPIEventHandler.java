// Stand-in for the WeChat SDK's callback (com.tencent.mm.opensdk.openapi.IWXAPIEventHandler):
// sign-in and billing are not rebuilt here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
