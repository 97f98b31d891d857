/*
 * Phone-and-code login screen. One button asks the server to text a code and, on success, starts a
 * 60 s countdown. The other sends phone and code, and on success stores the user, records the
 * phone as user name, notifies EventBus subscribers and closes. All input checks run in the click
 * handlers before any request. The agreement flag lives only in this instance, so it is unticked
 * again whenever the activity is recreated.
 */
package com.rallalio.tici.login;

import android.text.TextUtils;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.R;
import com.rallalio.tici.databinding.FragmentPhoneLoginBinding;
import com.rallalio.tici.net.HttpEngine;
import com.rallalio.tici.util.MyCountTimer;
import com.rallalio.tici.util.QqUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号+验证码登录. A successful login is saved like the QQ login and posted as a LoginResponse
 * event, then the page closes.
 */
public class LoginActivity extends BaseActivity<FragmentPhoneLoginBinding> {
    // The agreement must be ticked by the user before logging in.
    private boolean isAgree = false;
    /**
     * Null until the first code is sent. Each successful send replaces it with a new timer, and
     * onDestroy cancels the one held at that time.
     */
    private MyCountTimer countTimer;

    /**
     * Only wires listeners; no request runs until a button is tapped.
     */
    @Override
    protected void initData() {
        initListener();
    }

    private void initListener() {
        binding.agreeCheck.setOnClickListener(v -> {
            // The tick image is the only display of this flag, so the two must change together.
            isAgree = !isAgree;
            binding.agreeCheck.setImageResource(isAgree ? R.mipmap.vip_selected : R.mipmap.vip_unselected);
        });

        binding.getCodeTv.setOnClickListener(v -> {
            // Because of trim(), a phone made only of spaces counts as empty and is rejected
            // before any request.
            String phone = binding.phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            sendSmsCode(phone);
        });

        binding.loginTv.setOnClickListener(v -> {
            String phone = binding.phoneEdit.getText().toString().trim();
            String code = binding.codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // Checked last, so an unticked box is reported only after both fields are filled.
            if (!isAgree) {
                ToastUtils.show("请先同意用户协议和隐私政策");
                return;
            }
            login(phone, code);
        });
    }

    private void sendSmsCode(String phone) {
        HttpEngine.sendSmsCode(phone, new BaseObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> response) {
                ToastUtils.show("验证码已发送");
                // The button stays disabled while the countdown runs, so no second code is asked
                // for within 60 s.
                countTimer = new MyCountTimer(60000, 1000, binding.getCodeTv, "获取验证码");
                countTimer.start();
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void login(String phone, String code) {
        // MyObserver is given this activity, unlike the plain BaseObserver used for the code
        // request.
        HttpEngine.phoneLogin(phone, code, new MyObserver<LoginResponse>(this) {
            @Override
            public void onSuccess(LoginResponse response) {
                QqUtils.saveLoginUser(LoginActivity.this, response);
                SPUtils.setUserName(LoginActivity.this, phone);
                ToastUtils.show("登陆成功");
                // Any EventBus subscriber registered for LoginResponse receives this same response
                // object.
                EventBus.getDefault().post(response);
                finish();
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown, which was given getCodeTv, once the page is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }
}
