/*
 * Turns each ApiService call into a fire-and-forget request. Each public method builds its
 * Observable from a RetrofitManager lookup and passes it, with the caller's observer, to
 * subscribe(). Nothing is returned, so results and errors reach callers only through their
 * BaseObserver. The subscription is not kept here, so a request cannot be cancelled through this
 * class.
 */
package com.rallalio.tici.net;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.net.BaseResponse;
import com.rallalio.mylibrary.net.RetrofitManager;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.tici.bean.AdvertingResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Static entry points for the API. Each call runs on the io scheduler and reports to the observer
 * on the main thread.
 */
public class HttpEngine {

    /**
     * Asks RetrofitManager again on every request. Whether that reuses one instance depends on
     * RetrofitManager.
     */
    private static ApiService getApiService() {
        return RetrofitManager.create(ApiService.class);
    }

    /**
     * T is the payload inside BaseResponse, so a BaseObserver typed for that payload subscribes to
     * the wrapped stream. Handlers such as LoginActivity's onSuccess then receive the bare
     * payload.
     */
    private static <T> void subscribe(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        // subscribeOn puts the request itself on an io thread. observeOn then delivers results and
        // errors on the main thread, so observer callbacks may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getAdverting(BaseObserver<AdvertingResponse> observer) {
        subscribe(getApiService().getAdverting(), observer);
    }

    /**
     * Sends type plus the device fields as form values, unchecked and unchanged.
     */
    public static void statistical(int type, String model, String brand, int sdkInt, String release,
                                   BaseObserver<List<Object>> observer) {
        subscribe(getApiService().statistical(type, model, brand, sdkInt, release), observer);
    }

    public static void qqLogin(String name, String figureurl, String openid, BaseObserver<LoginResponse> observer) {
        subscribe(getApiService().qqLogin(name, figureurl, openid), observer);
    }

    /**
     * LoginActivity ignores the returned list and uses only the success or failure callback.
     */
    public static void sendSmsCode(String phone, BaseObserver<List<Object>> observer) {
        subscribe(getApiService().sendSmsCode(phone), observer);
    }

    /**
     * LoginActivity calls this only with a trimmed, non-empty phone and code, and only after the
     * agreement box is ticked.
     */
    public static void phoneLogin(String phone, String code, BaseObserver<LoginResponse> observer) {
        subscribe(getApiService().phoneLogin(phone, code), observer);
    }

    public static void wxLogin(String code, BaseObserver<LoginResponse> observer) {
        subscribe(getApiService().wxLogin(code), observer);
    }

    public static void getUserInfo(BaseObserver<UserInfoResponse> observer) {
        subscribe(getApiService().getUserInfo(), observer);
    }

    public static void getCustomerService(BaseObserver<CustomerServiceResponse> observer) {
        subscribe(getApiService().getCustomerService(), observer);
    }

    public static void getAgreementInfo(BaseObserver<AgreeMentResponse> observer) {
        subscribe(getApiService().getAgreementInfo(), observer);
    }

    public static void getPayType(BaseObserver<List<PayType>> observer) {
        subscribe(getApiService().getPayType(), observer);
    }

    public static void getPayConfig(BaseObserver<PayConfigResponse> observer) {
        subscribe(getApiService().getPayConfig(), observer);
    }

    /**
     * amount goes as a string and id as an int, both passed through unchanged. aliPay and pay
     * differ only in endpoint and response type.
     */
    public static void aliPay(String amount, int id, BaseObserver<AliPayResponse> observer) {
        subscribe(getApiService().aliPay(amount, id), observer);
    }

    public static void pay(String amount, int id, BaseObserver<WeChartPayResponse> observer) {
        subscribe(getApiService().pay(amount, id), observer);
    }
}
