/*
 * Runs the VIP purchase screen: it loads the plan list, the enabled pay methods and the user's VIP
 * state from the server, lets the user pick one plan and one method, then asks the server for an
 * order and hands it to the Alipay or WeChat SDK. selectedIndex, payWay and infoBeanList form the
 * shared selection that both pay paths read. Alipay results return through a background thread and
 * mHandler, WeChat success through an EventBus WxPaySuccess event; both refresh VIP info and set
 * isPaySuccess, which lets back leave without the exit dialog. EventBus and the WeChat broadcast
 * receiver are registered during onCreate and released in onDestroy.
 */
package com.rallalio.tici;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayResult;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.adapter.VipDetailAdapter;
import com.rallalio.tici.dialog.NoVipTipsDialog;
import com.rallalio.tici.net.HttpEngine;
import com.rallalio.tici.util.AppUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends AppCompatActivity {


    /**
     * Index into infoBeanList of the chosen plan; both pay methods read the amount and id at this
     * index.
     */
    private int selectedIndex;
    private ImageView imgBack;
    private TextView aliPayMoney;
    private TextView wechatPayMoney;
    private RelativeLayout aliLayout;
    private RelativeLayout wechatLayout;
    private TextView tvRechargeLevel;
    private ImageView aliSelected;
    private ImageView wechatSelected;
    private TextView tvVipLevel;
    private TextView mTvExpiredTime;
    private TextView tvPay;
    private RecyclerView recycleView;
    /**
     * Either "ali" or "wechat"; the pay button compares against "ali" and treats anything else as
     * WeChat.
     */
    private String payWay = "ali";
    private VipDetailAdapter vipDetailAdapter;
    private List<PayConfigResponse.InfoBean> infoBeanList;
    /**
     * Set only after a confirmed payment; until then leaving the screen goes through the exit tips
     * dialog.
     */
    private boolean isPaySuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        // initView must run first: it creates vipDetailAdapter, which initListener attaches to,
        // and finds the views the network callbacks write to. regToWx sets up api before any
        // WeChat payment uses it.
        initView();
        regToWx();
        getVipDetail();
        refreshVipInfo();
        initListener();
        getPayType();
    }

    private void initListener() {

        vipDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The loop sets the flag on the tapped position and clears it on every other
                // entry, so one plan is selected; tapping 0 of three plans clears 1 and 2, and
                // both amount labels show plan 0.
                selectedIndex = position;
                tvRechargeLevel.setText("充值: " + infoBeanList.get(selectedIndex).getName());
                for (int i = 0; i < infoBeanList.size(); i++) {
                    if (i == position) {
                        infoBeanList.get(position).setSelected(true);
                        aliPayMoney.setText("¥" + infoBeanList.get(position).getAlipay_amount());
                        wechatPayMoney.setText("¥" + infoBeanList.get(position).getWechat_amount());
                    } else {
                        infoBeanList.get(i).setSelected(false);
                    }
                }
                // Redraws every cell so they reflect the changed flags.
                vipDetailAdapter.notifyDataSetChanged();
            }
        });

        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = "ali";
                wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
                aliSelected.setBackgroundResource(R.mipmap.vip_selected);
            }
        });
        wechatLayout.setOnClickListener(view -> {
            payWay = "wechat";
            wechatSelected.setBackgroundResource(R.mipmap.vip_selected);
            aliSelected.setBackgroundResource(R.mipmap.vip_unselected);
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pay with the selected plan: with no plans loaded, nothing is paid.
                if (infoBeanList == null) {
                    return;
                }
                if (payWay.equals("ali")) {
                    aliPay();
                } else {
                    wechatPay();
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaySuccess) {
                    finish();
                } else {
                    showExitTipsDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the back image.
        if (isPaySuccess) {
            super.onBackPressed();
        } else {
            showExitTipsDialog();
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; wxPaySuccess only receives events between
        // the two.
        EventBus.getDefault().register(this);
        imgBack = findViewById(R.id.imgBack);
        aliPayMoney = findViewById(R.id.tvAliAmount);
        wechatPayMoney = findViewById(R.id.tvWechatAmount);
        aliLayout = findViewById(R.id.aliLayout);
        wechatLayout = findViewById(R.id.wechatLayout);
        wechatPayMoney = findViewById(R.id.tvWechatAmount);
        tvRechargeLevel = findViewById(R.id.tvRechargeLevel);
        aliSelected = findViewById(R.id.aliSelected);
        wechatSelected = findViewById(R.id.wechatSelected);
        tvVipLevel = findViewById(R.id.tvVipLevel);
        mTvExpiredTime = findViewById(R.id.mTvExpiredTime);
        tvPay = findViewById(R.id.tvPay);
        recycleView = findViewById(R.id.recycleView);
        vipDetailAdapter = new VipDetailAdapter();
        // Plans are laid out three per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setAdapter(vipDetailAdapter);
        aliSelected.setBackgroundResource(R.mipmap.vip_selected);
        wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
        // Uses the cached VIP flag for the first render; refreshVipInfo replaces this text once
        // the server answers.
        if (!SPUtils.isVip(this)) {
            tvVipLevel.setText("开通VIP，解锁所有功能与资源，没有自动续费，请放心购买");
            mTvExpiredTime.setVisibility(View.INVISIBLE);
        }

    }


    private void getPayType() {
        HttpEngine.getPayType(new BaseObserver<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> response) {
                // Two entries means both methods are offered; the early return leaves both layouts
                // visible and keeps payWay as it was. With any other count only the first entry's
                // code is checked, case-insensitively, and the other method's layout is hidden and
                // payWay forced to the remaining one.
                if (response.size() == 2) {
                    vipDetailAdapter.setHasAli(true);
                    vipDetailAdapter.setHasWx(true);
                    return;
                }

                if (response.get(0).getCode().equalsIgnoreCase("alipay")) {
                    vipDetailAdapter.setHasAli(true);
                    vipDetailAdapter.setHasWx(false);
                    aliLayout.setVisibility(View.VISIBLE);
                    wechatLayout.setVisibility(View.GONE);
                    payWay = "ali";
                    wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
                    aliSelected.setBackgroundResource(R.mipmap.vip_selected);
                } else {
                    vipDetailAdapter.setHasAli(false);
                    vipDetailAdapter.setHasWx(true);
                    aliLayout.setVisibility(View.GONE);
                    wechatLayout.setVisibility(View.VISIBLE);
                    payWay = "wechat";
                    wechatSelected.setBackgroundResource(R.mipmap.vip_selected);
                    aliSelected.setBackgroundResource(R.mipmap.vip_unselected);
                }
                vipDetailAdapter.notifyDataSetChanged();
            }

            // A failed lookup leaves both methods shown, with Alipay preselected from initView.
            @Override
            public void onFail(String message) {

            }
        });
    }

    private void getVipDetail() {
        HttpEngine.getPayConfig(new MyObserver<PayConfigResponse>(this) {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(PayConfigResponse response) {

                // A null or empty plan list leaves infoBeanList unchanged, so the pay button stays
                // inert while it is still null.
                if (null != response.getInfo() && response.getInfo().size() > 0) {
                    infoBeanList = response.getInfo();
                    // The third plan (index 2), or the last when there are fewer, is
                    // preselected and marked shown.
                    selectedIndex = Math.min(2, infoBeanList.size() - 1);
                    infoBeanList.get(selectedIndex).setSelected(true);
                    infoBeanList.get(selectedIndex).setShow(true);
                    aliPayMoney.setText("¥" + infoBeanList.get(selectedIndex).getAlipay_amount());
                    wechatPayMoney.setText("¥" + infoBeanList.get(selectedIndex).getWechat_amount());
                    tvRechargeLevel.setText("充值: " + infoBeanList.get(selectedIndex).getName());
                }

                // Runs after the flags are set, so the adapter receives the preselected state.
                vipDetailAdapter.setList(infoBeanList);


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both registrations made during onCreate; unregisterReceiver throws
        // IllegalArgumentException if wxReceiver was never registered.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wxReceiver);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccess wxPaySuccess) {
        refreshVipInfo();
        isPaySuccess = true;
    }

    private void aliPay() {
        // Sends the Alipay amount and id of the plan at selectedIndex; the pay button has already
        // checked that infoBeanList is not null. The server's order response goes straight to
        // launchAliPay.
        HttpEngine.aliPay(infoBeanList.get(selectedIndex).getAlipay_amount(),
                infoBeanList.get(selectedIndex).getId(), new BaseObserver<AliPayResponse>() {
                    @Override
                    public void onSuccess(AliPayResponse response) {
                        launchAliPay(response);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    private void wechatPay() {
        // Same as aliPay but with the WeChat amount; the returned prepay data feeds
        // launchWechatPay.
        HttpEngine.pay(infoBeanList.get(selectedIndex).getWechat_amount(),
                infoBeanList.get(selectedIndex).getId(), new BaseObserver<WeChartPayResponse>() {
                    @Override
                    public void onSuccess(WeChartPayResponse response) {
                        launchWechatPay(response);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.show(message);
                    }
                });
    }


    /**
     * Built together with the activity and bound to that thread's looper, so results posted from
     * the Alipay thread are handled where views can be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 1000 is the what value set in launchAliPay; any other message is ignored.
                case 1000:

                    // msg.obj is the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only this status refreshes VIP info and marks success; any other status
                        // leaves the screen as it was, with no message shown.
                        refreshVipInfo();
                        isPaySuccess = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 调用支付宝支付
     */
    private void launchAliPay(AliPayResponse aliPayResponse) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                // payV2 blocks until the Alipay flow ends and returns its result map; the second
                // argument asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(aliPayResponse.getInfo(), true);

                // The result goes back through mHandler because this worker thread must not touch
                // views.
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private IWXAPI api;
    private BroadcastReceiver wxReceiver;

    /**
     * 调用微信支付
     */
    private void launchWechatPay(WeChartPayResponse payResponse) {

        // All fields but appId and packageValue come from the server's prepay response, the
        // signature included.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = payResponse.getPartnerid();
        payReq.prepayId = payResponse.getPrepayid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = payResponse.getNoncestr();
        payReq.timeStamp = payResponse.getTimestamp();
        payReq.sign = payResponse.getSign();
        // sendReq hands the request to WeChat and does not return the payment outcome; in this
        // class success is recorded only by wxPaySuccess.
        api.sendReq(payReq);


    }

    /**
     * 获取vip信息
     */
    private void refreshVipInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                // Any nonzero is_vip counts as VIP: the expiry time is shown and the value cached
                // in SPUtils. With zero the non-VIP text returns and nothing is written to
                // SPUtils.
                if (response.getIs_vip() != 0) {
                    mTvExpiredTime.setVisibility(View.VISIBLE);
                    mTvExpiredTime.setText("到期时间:" + AppUtil.formatTime(response.getVip_due_time()));
                    tvVipLevel.setText(response.getVip_text());
                    SPUtils.setVip(VipCenterActivity.this, response.getIs_vip());
                } else {
                    tvVipLevel.setText("开通VIP，解锁所有功能与资源，没有自动续费，请放心购买");
                    mTvExpiredTime.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });

    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        // The receiver calls registerApp each time this broadcast arrives and stays registered
        // until onDestroy.
        registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void showExitTipsDialog() {
        NoVipTipsDialog tipsDialog = new NoVipTipsDialog();
        tipsDialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            // Cancel leaves the screen; sureIsClick does nothing here, so the user stays on this
            // screen.
            @Override
            public void cancelIsClick() {
                finish();
            }

            @Override
            public void sureIsClick() {
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where commit would throw.
        getSupportFragmentManager().beginTransaction().add(tipsDialog, "dialog").commitAllowingStateLoss();
    }

}
