// Stand-in for the WeChat SDK's answer base (com.tencent.mm.opensdk.modelbase.BaseResp): sign-in
// and billing are not rebuilt here. The stand-in carries answers between activities as Intent
// extras (toBundle / fromBundle).
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    /** Values of errCode. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    private static final String KEY_TYPE = "wxstandin.type";
    private static final String KEY_ERR_CODE = "wxstandin.errCode";

    public int errCode;

    /** One of the ConstantsAPI commands. */
    public abstract int getType();

    /** The command type written by {@link #toBundle}, or 0 when the bundle holds no answer. */
    public static int typeOf(Bundle bundle) {
        return bundle == null ? 0 : bundle.getInt(KEY_TYPE, 0);
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE, ErrCode.ERR_COMM);
    }
}
