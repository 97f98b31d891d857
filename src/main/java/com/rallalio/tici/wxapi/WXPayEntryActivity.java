/*
 * Receives the payment result that WeChat sends back. onCreate or onNewIntent hands the intent to
 * the IWXAPI, which calls onResp; onResp posts a WxPaySuccess event for a successful pay response
 * and then closes the page.
 */
package com.rallalio.tici.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.rallalio.tici.util.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调. Posts WxPaySuccess only when WeChat reports the payment as successful, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created only here, so onNewIntent relies on onCreate having run first
        // on this instance.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when WeChat delivers to an
        // activity that is already running.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is success; -1 is an error and -2 a cancel by the user.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            EventBus.getDefault().post(new WxPaySuccess());
        }
        // Failures, cancels and responses that are not pay responses post nothing, but the page
        // still closes.
        finish();
    }
}
