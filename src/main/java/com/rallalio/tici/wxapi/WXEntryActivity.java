package com.rallalio.tici.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.net.HttpEngine;
import com.rallalio.tici.util.Constants;
import com.rallalio.tici.util.QqUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调. WeChat hands the authorization result to this activity; the code is exchanged for
 * a login on the server, the login is saved and posted, and the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an authorization that WeChat reports as OK is sent to the server; cancel or denial
        // just closes the page.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginServer(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void loginServer(String code) {
        HttpEngine.wxLogin(code, new BaseObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                QqUtils.saveLoginUser(WXEntryActivity.this, response);
                ToastUtils.show("登陆成功");
                EventBus.getDefault().post(response);
                finish();
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
                finish();
            }
        });
    }
}
