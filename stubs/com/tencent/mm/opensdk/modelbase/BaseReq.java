// Stand-in for the WeChat SDK's request base (com.tencent.mm.opensdk.modelbase.BaseReq): sign-in
// and billing are not rebuilt here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** One of the ConstantsAPI commands. */
    public abstract int getType();
}
