// Stand-in for the WeChat SDK's authorization messages (com.tencent.mm.opensdk.modelmsg.SendAuth):
// sign-in is not rebuilt here.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    /** Asks WeChat to authorize this app. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** The authorization answer: on ERR_OK, {@code code} is exchanged for a login by the server. */
    public static class Resp extends BaseResp {
        private static final String KEY_CODE = "wxstandin.auth.code";

        public String code;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
        }
    }
}
