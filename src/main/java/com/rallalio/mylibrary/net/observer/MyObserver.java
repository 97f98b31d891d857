package com.rallalio.mylibrary.net.observer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.rallalio.mylibrary.net.BaseResponse;

import io.reactivex.disposables.Disposable;

/**
 * BaseObserver that shows a loading indicator on the given context while the request runs. The
 * indicator is only used when the context is an Activity that is still running.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {

    private final Context mContext;
    private ProgressDialog progressDialog;

    public MyObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // HttpEngine subscribes on the main thread, so the indicator can show here.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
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

    private void dismissLoading() {
        if (progressDialog != null && !((Activity) mContext).isDestroyed()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
