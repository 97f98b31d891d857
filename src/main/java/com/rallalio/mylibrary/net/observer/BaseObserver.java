package com.rallalio.mylibrary.net.observer;

import android.text.TextUtils;

import com.rallalio.mylibrary.net.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the API envelope: code 200 goes to onSuccess with data, any other code to onFail with
 * the server's message; a transport or parse error goes to onFail too.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private static final int SUCCESS_CODE = 200;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response == null) {
            onFail("网络错误");
            return;
        }
        if (response.getCode() == SUCCESS_CODE) {
            onSuccess(response.getData());
        } else {
            onFail(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        String message = e == null ? null : e.getMessage();
        onFail(TextUtils.isEmpty(message) ? "网络错误" : message);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(String message);
}
