// Stand-in for the WeChat SDK's pay request (com.tencent.mm.opensdk.modelpay.PayReq): billing is
// not rebuilt here.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
