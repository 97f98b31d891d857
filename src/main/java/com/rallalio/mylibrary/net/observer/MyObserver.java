package com.rallalio.mylibrary.net.observer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.rallalio.mylibrary.net.BaseResponse;

import io.reactivex.disposables.Disposable;

/**
 * BaseObserver that shows a loading indicator on the given context while the request runs. The
 * indicator is only used when the context is an Activity that is still alive.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {

    private final Context mContext;
    private ProgressDialog progressDialog;

    public MyObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        showLoading();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        dismissLoading();
        super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissLoading();
        super.onComplete();
    }

    private boolean isActivityAlive() {
        if (!(mContext instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) mContext;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    private void showLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((Activity) mContext).runOnUiThread(this::showLoading);
            return;
        }
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("加载中...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (RuntimeException e) {
            progressDialog = null;
        }
    }

    private void dismissLoading() {
        if (progressDialog == null) {
            return;
        }
        try {
            if (progressDialog.isShowing() && isActivityAlive()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException ignored) {
        }
        progressDialog = null;
    }
}
