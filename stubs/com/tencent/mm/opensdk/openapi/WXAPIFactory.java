// Stand-in for the WeChat SDK's factory (com.tencent.mm.opensdk.openapi.WXAPIFactory): sign-in
// and billing are not rebuilt here. "WeChat" answers at once by starting the app's wxapi
// activities. Test hooks: system properties wechat.installed ("false" -> not installed) and
// wechat.openid (the authorizing user; none -> cancelled), and setPayAnswerForTest(int).
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {

    /** errCode of the next pay answers; cancelled unless a test sets otherwise. */
    private static volatile int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // The appId and checkSignature arguments are ignored in this stub, unlike the WeChat SDK,
        // which binds the API to the appId and checks the app signature when checkSignature is
        // true.
        return new StandInApi(context);
    }

    /**
     * For tests only: the errCode every later WeChat Pay answer carries (BaseResp.ErrCode.ERR_OK
     * = paid; ERR_USER_CANCEL, the default, = not paid).
     */
    public static void setPayAnswerForTest(int errCode) {
        payAnswer = errCode;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true in this stub, whereas the SDK's registerApp can return false.
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return !"false".equalsIgnoreCase(System.getProperty("wechat.installed"));
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            BaseResp resp;
            String activity;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                String openId = System.getProperty("wechat.openid");
                if (TextUtils.isEmpty(openId)) {
                    auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                } else {
                    auth.errCode = BaseResp.ErrCode.ERR_OK;
                    // The stub hands back the openid itself as the code, unlike WeChat, which
                    // issues a short-lived code that a server exchanges for a token.
                    auth.code = openId;
                }
                resp = auth;
                activity = "WXEntryActivity";
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.errCode = payAnswer;
                resp = pay;
                activity = "WXPayEntryActivity";
            } else {
                return false;
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi." + activity));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(extras);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            BaseResp resp;
            switch (BaseResp.typeOf(extras)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
