// Stand-in for the WeChat SDK's request base (com.tencent.mm.opensdk.modelbase.BaseReq): sign-in
// and billing are not rebuilt here.
package com.tencent.mm.opensdk.modelbase;

/** A request handed to IWXAPI.sendReq; the stand-in tells them apart by class. */
public abstract class BaseReq {
}
