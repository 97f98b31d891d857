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
import com.rallalio.tici.bean.AdvertingResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The vendor API. Paths are relative to the base URL; every answer is wrapped in BaseResponse.
 */
public interface ApiService {

    //广告
    @GET("api/advert")
    Observable<BaseResponse<AdvertingResponse>> getAdverting();

    //广告点击统计
    @FormUrlEncoded
    @POST("api/statistical")
    Observable<BaseResponse<List<Object>>> statistical(@Field("type") int type,
                                                       @Field("model") String model,
                                                       @Field("brand") String brand,
                                                       @Field("sdk_int") int sdkInt,
                                                       @Field("release") String release);

    //QQ登录
    @FormUrlEncoded
    @POST("api/login/qq")
    Observable<BaseResponse<LoginResponse>> qqLogin(@Field("name") String name,
                                                    @Field("figureurl") String figureurl,
                                                    @Field("openid") String openid);

    //发送验证码
    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<BaseResponse<List<Object>>> sendSmsCode(@Field("phone") String phone);

    //手机号登录
    @FormUrlEncoded
    @POST("api/login/phone")
    Observable<BaseResponse<LoginResponse>> phoneLogin(@Field("phone") String phone,
                                                       @Field("code") String code);

    //微信登录
    @FormUrlEncoded
    @POST("api/login/wechat")
    Observable<BaseResponse<LoginResponse>> wxLogin(@Field("code") String code);

    //用户信息
    @GET("api/user/info")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    //客服
    @GET("api/customer_service")
    Observable<BaseResponse<CustomerServiceResponse>> getCustomerService();

    //用户协议和隐私政策
    @GET("api/agreement")
    Observable<BaseResponse<AgreeMentResponse>> getAgreementInfo();

    //支付方式
    @GET("api/pay/types")
    Observable<BaseResponse<List<PayType>>> getPayType();

    //会员套餐
    @GET("api/pay/config")
    Observable<BaseResponse<PayConfigResponse>> getPayConfig();

    //支付宝下单
    @FormUrlEncoded
    @POST("api/pay/alipay")
    Observable<BaseResponse<AliPayResponse>> aliPay(@Field("amount") String amount,
                                                    @Field("id") int id);

    //微信下单
    @FormUrlEncoded
    @POST("api/pay/wechat")
    Observable<BaseResponse<WeChartPayResponse>> pay(@Field("amount") String amount,
                                                     @Field("id") int id);
}
