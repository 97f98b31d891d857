/*
 * Runs the app's home screen: a list of saved scripts from the local TiCi database, a side drawer
 * for login, VIP, ad and recommendation switches, and a floating window that scrolls a script's
 * text upward after a countdown. initData wires everything once, and onResume refreshes login
 * state, switches and the list on each return. Login results come back through EventBus and the QQ
 * activity result, then getUserInfo fills the drawer from the server. The floating window and its
 * settings panel share the view fields of the most recently built window, so the float must be
 * built before the panel that edits it. Every setting the panel changes is written to SPUtils
 * (font size to AppUtil) and read back when the next float opens.
 */
package com.rallalio.tici;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.liys.dialoglib.LDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.adapter.HomeAdapter;
import com.rallalio.tici.adapter.TiCiSetAdapter;
import com.rallalio.tici.bean.HomeBean;
import com.rallalio.tici.dao.TiCiDatabase;
import com.rallalio.tici.databinding.ActivityMainBinding;
import com.rallalio.tici.dialog.CustomerDialog;
import com.rallalio.tici.dialog.TiCiDialog;
import com.rallalio.tici.dialog.TipsDialog;
import com.rallalio.tici.dialog.UserAgreementDialog;
import com.rallalio.tici.login.LoginActivity;
import com.rallalio.tici.net.HttpEngine;
import com.rallalio.tici.util.AdView;
import com.rallalio.tici.util.AppUtil;
import com.rallalio.tici.util.ColorUtil;
import com.rallalio.tici.util.MyCountTimer;
import com.rallalio.tici.util.QqUtils;
import com.rallalio.tici.util.TimeUtil;
import com.rallalio.tici.view.basefloat.FloatWindowParamManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose binding holds a drawer root with two parts: leftMenu for account, VIP and links,
 * and mainLayout for the script list and the add and menu buttons.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Copy of the stored ad preference, reloaded by checkShow on each resume and flipped by the
     * imgSlide handler; it starts true until the first resume reads storage.
     */
    private boolean adIsShow = true;
    /**
     * Copy of the stored recommendation preference, kept in step with storage the same way as
     * adIsShow, but through tuiJianSlide.
     */
    private boolean tuiJianIsShow = true;
    /**
     * Agreement dialog shown on first launch by showDialog.
     */
    private UserAgreementDialog coustermDialog;
    /**
     * Float window currently on screen, or null before the first one; showTiCiFloatDialog closes
     * it through its close button before making a new one.
     */
    private XToast xToast;
    private HomeAdapter homeAdapter;
    /**
     * Palette adapter for the settings panel, rebuilt along with the panel each time a float
     * opens.
     */
    private TiCiSetAdapter tiCiSetAdapter;
    private XToast tiCiSetDialog;
    /**
     * Set by tapping the text colour row so the next palette click recolours the text; cleared
     * once a colour is picked.
     */
    private boolean colorLayoutIsClick = false;
    /**
     * Set by tapping the background colour row so the next palette click recolours the background;
     * if both flags are set, one pick applies to both.
     */
    private boolean backColorLayoutIsClick = false;
    /**
     * WeChat API handle created in regToWx, which initData calls before any login can start, so
     * wxLogin always finds it set.
     */
    private IWXAPI api;
    private BroadcastReceiver wxReceiver;
    /**
     * Views of the newest float window, reassigned in initFloatView; the settings listeners,
     * scroll and isCanScroll all act on these.
     */
    private ConstraintLayout textLayout;
    private TextView contentTv;
    private ScrollView scrollView;
    private TextView timerTv;
    /**
     * Pixels moved per 50 ms scroll tick; loaded from storage when a float opens and changed live
     * by the speed seek bar.
     */
    private int scrollSpeed = 1;
    /**
     * Subscription for the running scroll; null until the first countdown finishes, and disposed
     * on close, on reset, or when the bottom is reached.
     */
    Disposable disposable;
    /**
     * Countdown shown before scrolling starts; replaced each time play is pressed.
     */
    MyCountTimer countTimer;
    /**
     * Login bottom sheet; held in a field because its own click listener dismisses it.
     */
    LDialog dialog;
    /**
     * Settings panel views, looked up in initTiCiSetDialogView after tiCiSetDialog is built.
     */
    private LinearLayout backColorLayout;
    private LinearLayout colorLayout;
    private ImageView backColorImg;
    private ImageView textColorImg;
    private SeekBar fontSizeSeekBar;
    private SeekBar speedSeekBar;
    private SeekBar alphaSeekBar;
    private SeekBar paddingSeekBar;
    private TextView fontSizeTv;
    private TextView paddingSizeTv;
    private TextView speedSizeTv;
    private TextView translateSizeTv;
    private TextView resetTv;
    private ImageView imgClose;
    private RecyclerView recyclerView;
    private ImageView imgHide;
    private ImageView resetImg;
    /**
     * Page addresses from getAgreementInfo; they stay null until that request succeeds, and the
     * link handlers pass whatever is stored at click time.
     */
    private String userAgreement;
    private String privacyPolicy;

    @Override
    protected void initData() {
        // Version label shown in the drawer is fixed text, not read from the package.
        binding.leftMenu.tvVersion.setText("V24.06.18");
        // Paired with unregister in onDestroy; without it receiveLoginInfo would never be called.
        EventBus.getDefault().register(this);//eventbus注册，以便接收登录结果
        // Linkify.ALL turns web addresses, emails and phone numbers in linkTv into tappable links.
        Linkify.addLinks(binding.leftMenu.linkTv, Linkify.ALL);//链接生成
        regToWx();//微信注册
        // Must run before initListener, which attaches click listeners to homeAdapter and would
        // fail on a null adapter.
        initRecycleView();
        initListener();
        getAgreementInfo();//协议和隐私政策
        getCustomer();//客服
        // The privacy dialog repeats on every launch until the user taps agree, which is what
        // clears this flag.
        if (SPUtils.getIsFirstOpen(MainActivity.this)) {
            showDialog();
        }
        // Ad loading checks the stored ad switch itself, so a VIP who turned ads off sees none.
        loadAd();
    }

    /**
     * Runs after initData and again on each return from login, editing or VIP screens, so drawer
     * state, switches and the list stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.isLogin(this)) {
            binding.leftMenu.tvUserName.setText(SPUtils.getUserName(this));
            // While logged in the login row does nothing on tap; logging out makes it clickable
            // again.
            binding.leftMenu.loginLayout.setClickable(false);
            binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
            getUserInfo();//获取用户信息并更新界面ui

        } else {
            binding.leftMenu.tvUserName.setText("未登录");
            binding.leftMenu.loginLayout.setClickable(true);
            binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
            // Logged-out users get the launcher icon as avatar, replacing any server avatar loaded
            // earlier.
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
        }
        checkMoveADIsShow();
        checkShow();
        // Reloads the list here so edits saved in EditActivity show up on return.
        getData();

    }

    /**
     * Copies both stored switches into fields and sets each slide image, slide_close meaning on
     * and slide_open meaning off.
     */
    private void checkShow() {
        adIsShow = SPUtils.isAdShow(MainActivity.this);
        tuiJianIsShow = SPUtils.isTuiJianShow(MainActivity.this);
        if (SPUtils.isAdShow(MainActivity.this)) {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
        }
        if (SPUtils.isTuiJianShow(MainActivity.this)) {
            binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_open);
        }
    }

    private void checkMoveADIsShow() {
        // The remove-ads row is always hidden here, though its click handler stays wired.
        binding.leftMenu.vipRemoveAd.setVisibility(View.GONE);
        // Channel name read from the package; the recommendation row appears only for one channel
        // name, compared case-insensitively, and is hidden for all others.
        final String channel = WalleChannelReader.getChannel(this);
        if (channel.equalsIgnoreCase("oppo")) {
            binding.leftMenu.tuiJianLayout.setVisibility(View.VISIBLE);
        } else {
            binding.leftMenu.tuiJianLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile and writes name, VIP flag, expiry, service number and avatar into the
     * drawer; a failure changes nothing and shows no message.
     */
    private void getUserInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(UserInfoResponse response) {
                binding.leftMenu.tvUserName.setText(response.getUsername());
                // Storing the server's VIP flag is what later isVip checks (add button, ad switch)
                // rely on.
                SPUtils.setVip(MainActivity.this, response.getIs_vip());
                // Any non-zero flag counts as VIP; the expiry line is shown only if the due-time
                // text is present, though the label is built from the numeric due time.
                if (response.getIs_vip() != 0) {
                    if (response.getVip_due_time_text() != null && !TextUtils.isEmpty(response.getVip_due_time_text())) {
                        binding.leftMenu.tvExpiredTime.setVisibility(View.VISIBLE);
                        binding.leftMenu.tvExpiredTime.setText(AppUtil.formatTime(response.getVip_due_time()) + "到期");
                    }

                } else {
                    binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
                }
                // Overwrites the number set by getCustomer; the "QQ:" prefix must stay three
                // characters because the copy handler strips exactly three.
                binding.leftMenu.customerTv.setText("QQ:" + response.getCustomer_service());
                // An empty avatar keeps whatever icon is already shown.
                if (!TextUtils.isEmpty(response.getAvatar())) {
                    Glide.with(MainActivity.this).load(response.getAvatar()).into(binding.leftMenu.userIcon);
                }

            }
        });
    }

    /**
     * Clears the stored user and resets every drawer item that onResume and receiveLoginInfo
     * change for a logged-in user.
     */
    private void loginOut() {
        SPUtils.clearUser(this);
        binding.leftMenu.tvUserName.setText("未登录");
        binding.leftMenu.loginLayout.setClickable(true);
        binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
        binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
        Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
    }

    private void initListener() {
        binding.leftMenu.zhuxiaozhanghao.setOnClickListener(v -> {
            showReleaseDialog();
        });

        binding.mainLayout.mineImg.setOnClickListener(v -> {
            binding.getRoot().openDrawer(binding.leftMenu.getRoot());
        });
        // Add button gating: logged out opens the login sheet; a VIP goes to the editor; a non-VIP
        // for whom isUseOnce is true goes to the VIP center; any other non-VIP gets the editor.
        binding.mainLayout.imgAdd.setOnClickListener(v -> {
            if (SPUtils.isLogin(this) == false) {//用户未登录
                login();
            } else {//用户已登录
                if (SPUtils.isVip(this)) {
                    Intent intent = new Intent(this, EditActivity.class);
                    startActivity(intent);
                } else {
                    if (SPUtils.isUseOnce(this)) {
                        Intent intent = new Intent(this, VipCenterActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, EditActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        binding.leftMenu.agreementLayout.setOnClickListener(v -> {
            // Without a connection the agreement page is not opened and a network hint is shown.
            if (!NetWorkUtil.currentNetConn(this)) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(this, "用户协议", userAgreement);
        });
        binding.leftMenu.privacyLayout.setOnClickListener(v -> {
            if (!NetWorkUtil.currentNetConn(this)) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(this, "隐私政策", privacyPolicy);
        });


        //点击复制客服QQ号
        binding.leftMenu.customerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives a 200 ms vibration as feedback before copying.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                String serviceNumber = binding.leftMenu.customerTv.getText().toString();
                if (!TextUtils.isEmpty(serviceNumber)) {
                    // Drops the three-character "QQ:" prefix, so "QQ:12345" copies as "12345".
                    AppUtil.copyTxt(MainActivity.this, serviceNumber.substring(3, serviceNumber.length()));
                    Toast.makeText(MainActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                }

            }
        });


        // Row children are told apart by view id: delete asks for confirmation, edit opens the
        // editor with the row's title, content and uuid, and extTv offers the two display modes.
        homeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.deleteImg) {
                    showDeleteTipsDialog(homeAdapter.getItem(position));
                } else if (id == R.id.editImg) {
                    EditActivity.goToEditActivity(MainActivity.this, homeAdapter.getItem(position).getTitle(), homeAdapter.getItem(position).getContent(), homeAdapter.getItem(position).uuid);
                } else if (id == R.id.extTv) {
                    showTiCiDialog(homeAdapter.getItem(position));
                }
            }
        });
        // Tapping the row body opens the same editor as the edit icon.
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EditActivity.goToEditActivity(MainActivity.this, homeAdapter.getItem(position).getTitle(), homeAdapter.getItem(position).getContent(), homeAdapter.getItem(position).uuid);
            }
        });
        binding.leftMenu.loginLayout.setOnClickListener(v -> {
            login();
        });
        binding.leftMenu.loginOutLayout.setOnClickListener(v -> {
            showLoginOutDialog();
        });

        // The VIP center opens only after login; a logged-out tap shows the login sheet instead.
        binding.leftMenu.vipLayout.setOnClickListener(v -> {
            if (SPUtils.isLogin(this) == false) {
                login();
            } else {
                Intent intent = new Intent(this, VipCenterActivity.class);
                startActivity(intent);
            }
        });


        // Same logged-in check as the VIP row, but in the reverse order of branches.
        binding.leftMenu.vipRemoveAd.setOnClickListener(v -> {//开通Vip
            if (SPUtils.isLogin(this) == true) {
                Intent intent = new Intent(this, VipCenterActivity.class);
                startActivity(intent);
            } else {
                login();
            }
        });

        // The ad switch needs login and VIP; a logged-in non-VIP is sent to the VIP center and the
        // switch stays as it was.
        binding.leftMenu.imgSlide.setOnClickListener(v -> {//开启，关闭广告
            if (SPUtils.isLogin(this) == false) {
                login();
            } else {
                if (SPUtils.isVip(this)) {
                    // Flips the flag that checkShow read from the stored state and persists it.
                    if (adIsShow) {
                        binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
                        adIsShow = false;
                    } else {
                        binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
                        adIsShow = true;
                    }
                    SPUtils.setAdShow(MainActivity.this, adIsShow);
                } else {
                    Intent intent = new Intent(this, VipCenterActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Unlike the ad switch, the recommendation switch needs only login, not VIP.
        binding.leftMenu.tuiJianSlide.setOnClickListener(v -> {//开启，关闭推荐
            if (SPUtils.isLogin(this) == false) {
                login();
            } else {
                // Flips the cached flag and image together, then persists it so checkShow restores
                // the same state on resume.
                if (tuiJianIsShow) {
                    binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_open);
                    tuiJianIsShow = false;
                } else {
                    binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_close);
                    tuiJianIsShow = true;
                }
                SPUtils.setTuiJianShow(MainActivity.this, tuiJianIsShow);
            }
        });

    }

    /**
     * The empty view is enabled before data arrives, and the banner is added as a list header, so
     * it sits above the first script.
     */
    private void initRecycleView() {
        homeAdapter = new HomeAdapter();
        binding.mainLayout.recycleView.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter.setUseEmpty(true);
        binding.mainLayout.recycleView.setAdapter(homeAdapter);
        homeAdapter.addHeaderView(getBannerView());
    }

    /**
     * On confirm the dialog is closed before loginOut resets the drawer.
     */
    private void showLoginOutDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认退出登陆?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
            }
        });
        customerDialog.show(this.getSupportFragmentManager(), "loginOut");
    }

    /**
     * Uses the same dialog type and fragment tag as logout; confirming runs the same local
     * loginOut and then shows a success toast.
     */
    private void showReleaseDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认注销账号?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
                ToastUtils.show("注销成功");
            }
        });
        customerDialog.show(this.getSupportFragmentManager(), "loginOut");
    }


    /**
     * Creates the WeChat handle and listens for the WeChat refresh broadcast, which re-registers
     * the app id; onDestroy unregisters this receiver.
     */
    public void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Bottom sheet with three login choices; each one starts its flow and then closes the sheet. A
     * LoginResponse posted on EventBus reaches receiveLoginInfo, and QQ results go through
     * onActivityResult.
     */
    private void login() {
        dialog = LDialog.newInstance(this, R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog lDialog) {
                        int id = view.getId();
                        if (id == R.id.wxLogin) {
                            wxLogin();
                            dialog.dismiss();
                        } else if (id == R.id.phoneLogin) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            dialog.dismiss();
                        } else if (id == R.id.qqLogin) {
                            QqUtils.getInstance().login(MainActivity.this);
                            dialog.dismiss();
                        }
                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin);
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to QqUtils is what lets a QQ login started from the sheet
        // complete.
        QqUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void loadAd() {
        if (SPUtils.isAdShow(this)) {
            // The ad is attached to the window's decor view, so it covers the whole activity
            // rather than one layout.
            AdView.loadDialogAd(this, (ViewGroup) getWindow().getDecorView());
        }
    }

    /**
     * Sends a WeChat auth request for user info; if WeChat is not installed, a toast is shown and
     * no request goes out.
     */
    public void wxLogin() {
        //判断有没有安装微信
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Called on the main thread for each LoginResponse posted; it marks the drawer as logged in,
     * then getUserInfo fills in the name, VIP state and avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse loginResponse) {
        ToastUtils.show("登陆成功");
        binding.leftMenu.loginLayout.setClickable(false);
        binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    //获取头部视图
    private View getBannerView() {
        // Inflated against the list for layout params but not attached, so the adapter can add it
        // as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.banner_layout, binding.mainLayout.recycleView, false);
        return view;
    }

    /**
     * Offers two display modes. Float mode needs the overlay permission: with it, the float is
     * built before its settings panel, because the panel's listeners change the float's views.
     * Without it, the user is asked to grant the permission, and the chooser stays open.
     */
    private void showTiCiDialog(HomeBean homeBean) {
        TiCiDialog tiCiDialog = new TiCiDialog();
        tiCiDialog.setTiCiInterface(new TiCiDialog.TiCiInterface() {
            @Override
            public void floatIsClick() {
                if (FloatWindowParamManager.checkPermission(getApplicationContext())) {
                    showTiCiFloatDialog(homeBean.getContent());
                    initTiCiSetDialog();
                    tiCiDialog.dismiss();
                } else {
                    showPermissionDialog();
                }
            }

            @Override
            public void tiCiIsClick() {
                // Full-screen mode hands only the script text to TiCiActivity.
                TiCiActivity.goToTiCiActivity(MainActivity.this, homeBean.getContent());
                tiCiDialog.dismiss();
            }
        });
        tiCiDialog.show(this.getSupportFragmentManager(), "aa");
    }

    /**
     * Builds a draggable float at the top of the screen with the application context, so it can
     * stay visible outside this activity; it lasts Integer.MAX_VALUE ms, in effect until
     * cancelled.
     */
    private void showTiCiFloatDialog(String content) {
        if (xToast != null) {
            // One float window at a time: the fields below are the newest window's, so an open
            // one is closed first, with its settings panel, countdown and scroll.
            xToast.findViewById(R.id.closeImg).performClick();
        }
        xToast = new XToast<>(App.getInstance())
                .setView(R.layout.float_layout)
                .setDuration(Integer.MAX_VALUE)
                .setDraggable()  //设置成可拖拽的
                .setGravity(Gravity.TOP)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setOutsideTouchable(true);
        // Views are looked up and wired before show so the first frame already has the stored
        // style.
        initFloatView(xToast, content);
        xToast.show();
    }

    /**
     * Builds the settings panel at the bottom with a spring drag, but does not show it; the
     * float's settings icon toggles it.
     */
    private void initTiCiSetDialog() {
        tiCiSetDialog = new XToast<>(App.getInstance())
                .setView(R.layout.dialog_tici_set)
                .setDuration(Integer.MAX_VALUE)
                .setDraggable(new SpringDraggable())  //设置成可拖拽的
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setOutsideTouchable(true);
        initTiCiSetDialogView();
    }

    /**
     * Horizontal palette from ColorUtil; a pick applies the colour to whichever target row was
     * tapped, saves it, clears that flag and hides the palette again.
     */
    private void initColorRecycleView() {
        tiCiSetAdapter = new TiCiSetAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(tiCiSetAdapter);
        tiCiSetAdapter.setList(ColorUtil.getColorList());
        tiCiSetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (backColorLayoutIsClick) {
                    // Both the preview swatch and the float's background change, and the hex
                    // string is stored for the next float.
                    backColorImg.setBackgroundColor(Color.parseColor(tiCiSetAdapter.getItem(position).getColor()));
                    textLayout.setBackgroundColor(Color.parseColor(tiCiSetAdapter.getItem(position).getColor()));
                    backColorLayoutIsClick = false;
                    SPUtils.setBackColor(MainActivity.this, tiCiSetAdapter.getItem(position).getColor());
                }
                if (colorLayoutIsClick) {
                    textColorImg.setBackgroundColor(Color.parseColor(tiCiSetAdapter.getItem(position).getColor()));
                    contentTv.setTextColor(Color.parseColor(tiCiSetAdapter.getItem(position).getColor()));
                    colorLayoutIsClick = false;
                    SPUtils.setFontColor(MainActivity.this, tiCiSetAdapter.getItem(position).getColor());
                }
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads swatches, labels and seek bars from storage. On the first call no listeners are
     * attached yet, so setProgress writes nothing back. During reset, the listeners are attached,
     * so each progress change also updates the float.
     */
    private void initTiCiSetDialogDefault() {
        backColorImg.setBackgroundColor(Color.parseColor(SPUtils.getBackColor(this)));
        textColorImg.setBackgroundColor(Color.parseColor(SPUtils.getFontColor(this)));
        // Font size comes from AppUtil, while every other value comes from SPUtils.
        fontSizeTv.setText("" + AppUtil.getFontSize());
        speedSizeTv.setText("" + SPUtils.getSpeedSize(this));
        translateSizeTv.setText(SPUtils.getAlphaSize(this) + "%");
        paddingSizeTv.setText(SPUtils.getPaddingSize(this) + "%");
        fontSizeSeekBar.setProgress(AppUtil.getFontSize());
        speedSeekBar.setProgress(SPUtils.getSpeedSize(this));
        alphaSeekBar.setProgress(SPUtils.getAlphaSize(this));
        paddingSeekBar.setProgress(SPUtils.getPaddingSize(this));

    }

    /**
     * Looks up the panel views, fills defaults, then attaches listeners; this order keeps the
     * defaults from re-saving themselves.
     */
    private void initTiCiSetDialogView() {
        backColorLayout = (LinearLayout) tiCiSetDialog.findViewById(R.id.backColorLayout);
        colorLayout = (LinearLayout) tiCiSetDialog.findViewById(R.id.colorLayout);
        backColorImg = (ImageView) tiCiSetDialog.findViewById(R.id.backColorImg);
        textColorImg = (ImageView) tiCiSetDialog.findViewById(R.id.textColorImg);
        fontSizeSeekBar = (SeekBar) tiCiSetDialog.findViewById(R.id.fontSizeSeekBar);
        speedSeekBar = (SeekBar) tiCiSetDialog.findViewById(R.id.speedSeekBar);
        alphaSeekBar = (SeekBar) tiCiSetDialog.findViewById(R.id.alphaSeekBar);
        paddingSeekBar = (SeekBar) tiCiSetDialog.findViewById(R.id.paddingSeekBar);
        fontSizeTv = (TextView) tiCiSetDialog.findViewById(R.id.fontSizeTv);
        paddingSizeTv = (TextView) tiCiSetDialog.findViewById(R.id.paddingSizeTv);
        speedSizeTv = (TextView) tiCiSetDialog.findViewById(R.id.speedSizeTv);
        translateSizeTv = (TextView) tiCiSetDialog.findViewById(R.id.translateSizeTv);
        resetTv = (TextView) tiCiSetDialog.findViewById(R.id.resetTv);
        imgClose = (ImageView) tiCiSetDialog.findViewById(R.id.imgClose);
        recyclerView = (RecyclerView) tiCiSetDialog.findViewById(R.id.recycleView);
        initTiCiSetDialogDefault();
        initColorRecycleView();

        backColorLayout.setOnClickListener(view -> {//背景颜色
            backColorLayoutIsClick = true;
            recyclerView.setVisibility(View.VISIBLE);
        });
        // Stores the default values, then reloads the panel; seek bars whose value changes fire
        // their listeners, which reapply size, spacing and transparency. Colours are applied to
        // the float directly because no palette click happens.
        resetTv.setOnClickListener(v -> {//重置
            SPUtils.setAlpha(this, 0);
            SPUtils.setFontColor(this, "#FFFFFF");
            SPUtils.setBackColor(this, "#586CFF");
            AppUtil.setFontSize(29);
            SPUtils.setPadding(this, 0);
            SPUtils.setSpeed(this, 1);
            initTiCiSetDialogDefault();
            textLayout.setBackgroundColor(Color.parseColor(SPUtils.getBackColor(this)));
            contentTv.setTextColor(Color.parseColor(SPUtils.getFontColor(this)));

        });
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//文字大小
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                fontSizeTv.setText(i + "");
                // TextView.setTextSize(float) takes sp, so progress 29 gives 29 sp text; the size
                // is also kept in AppUtil for the next float.
                contentTv.setTextSize(i);
                AppUtil.setFontSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//速度大小
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                speedSizeTv.setText(i + "");
                // The next scroll tick picks up the new speed, so changes take effect while
                // scrolling runs.
                scrollSpeed = i;
                SPUtils.setSpeed(MainActivity.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//透明度
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                translateSizeTv.setText(i + "%");
                // Progress is percent transparency: 30 gives alpha 1 - 0.3 = 0.7, and 0 keeps the
                // text area fully opaque.
                Double index = i * 0.01;
                textLayout.setAlpha(1 - index.floatValue());
                SPUtils.setAlpha(MainActivity.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//字距
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress becomes letter spacing in ems: 10 gives 0.1 em between letters.
                Double index = i * 0.01;
                contentTv.setLetterSpacing(index.floatValue());
                paddingSizeTv.setText(i + "%");
                SPUtils.setPadding(MainActivity.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        imgClose.setOnClickListener(v -> {
            // Closes only the panel; the float keeps running.
            tiCiSetDialog.cancel();
        });
        colorLayout.setOnClickListener(v -> {//文字颜色
            colorLayoutIsClick = true;
            recyclerView.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Wires the float's controls and applies the stored style to its text; the shared fields it
     * sets are the ones scroll and the settings panel work on.
     */
    private void initFloatView(XToast toast, String content) {
        ImageView closeImg = (ImageView) toast.findViewById(R.id.closeImg);
        ImageView setImg = (ImageView) toast.findViewById(R.id.setImg);
        ImageView imgPlay = (ImageView) toast.findViewById(R.id.imgPlay);
        ImageView resetImgView = (ImageView) toast.findViewById(R.id.resetImg);
        ConstraintLayout layout = (ConstraintLayout) toast.findViewById(R.id.setLayout);
        textLayout = (ConstraintLayout) toast.findViewById(R.id.textLayout);
        contentTv = (TextView) toast.findViewById(R.id.contentTv);
        scrollView = (ScrollView) toast.findViewById(R.id.scrollView);
        timerTv = (TextView) toast.findViewById(R.id.timerTv);
        imgHide = (ImageView) toast.findViewById(R.id.imgHide);
        // The float view starts from the stored speed, size, colours, transparency and letter
        // spacing, so settings carry over between sessions.
        scrollSpeed = SPUtils.getSpeedSize(this);
        contentTv.setText(content);
        contentTv.setTextSize(AppUtil.getFontSize());
        contentTv.setTextColor(Color.parseColor(SPUtils.getFontColor(this)));
        textLayout.setBackgroundColor(Color.parseColor(SPUtils.getBackColor(this)));
        textLayout.setAlpha(1 - AppUtil.intToFloat(SPUtils.getAlphaSize(this)));
        contentTv.setLetterSpacing(AppUtil.intToFloat(SPUtils.getPaddingSize(this)));
        // Stops the float, its panel, any scroll and any countdown; showTiCiFloatDialog triggers
        // this same handler to retire an old float.
        closeImg.setOnClickListener(v -> {
            xToast.cancel();
            tiCiSetDialog.cancel();
            if (disposable != null) {
                disposable.dispose();
            }
            if (countTimer != null) {
                countTimer.cancel();
            }
        });
        // Stops the countdown and scroll, jumps back to the top and shows play again so the run
        // can start over.
        resetImgView.setOnClickListener(v -> {
            if (countTimer != null) {
                countTimer.cancel();
            }
            if (disposable != null) {
                disposable.dispose();
            }

            scrollView.fullScroll(View.FOCUS_UP);
            imgPlay.setVisibility(View.VISIBLE);
        });
        setImg.setOnClickListener(v -> {
            // The settings icon shows the panel if it is hidden and hides it if it is shown.
            if (tiCiSetDialog.isShow()) { //isShow判断是否显示了
                tiCiSetDialog.cancel();
            } else {
                tiCiSetDialog.show();
            }
        });
        // Play jumps to the top, runs the countdown in timerTv, and only when it ends starts the
        // 50 ms scroll ticks; play stays hidden until reset.
        imgPlay.setOnClickListener(v -> {//点击开始倒计时，结束后开始滚动
            scrollView.fullScroll(View.FOCUS_UP);//滚至顶部
            countTimer = new MyCountTimer(timerTv, "", new MyCountTimer.CountInterface() {
                @Override
                public void countFinish() {
                    countTimer.cancel();
                    // Each 50 ms tick scrolls down by scrollSpeed pixels, on the main thread.
                    // Speed 1 gives about 20 px per second, and speed 5 about 100 px per second.
                    disposable = Observable.interval(50, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Log.e("mxyang", "aa");
                            // Once the view can no longer move down, the subscription disposes
                            // itself, so ticks stop at the end of the text.
                            if (isCanScroll()) {
                                scroll();
                            } else {
                                disposable.dispose();
                            }
                        }
                    });
                }
            });
            countTimer.start();
            imgPlay.setVisibility(View.GONE);
        });

    }

    /**
     * @return 是否还能继续向下滚动
     */
    final boolean isCanScroll() {
        // Only the sign of the argument matters to canScrollVertically: positive asks about
        // downward scrolling.
        return scrollView.canScrollVertically(2);
    }

    final void scroll() {
        Log.e("mxyang", scrollSpeed + "");
        // Moves the text down by scrollSpeed pixels per call; a speed of 0 keeps ticking without
        // moving.
        scrollView.smoothScrollBy(0, scrollSpeed);

    }

    /**
     * Confirming deletes the entry by its uuid, then getData reloads the list; cancel does
     * nothing.
     */
    private void showDeleteTipsDialog(HomeBean homeBean) {
        TipsDialog dialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void cancelIsClick() {

            }

            @Override
            public void sureIsClick() {
                TiCiDatabase.getInstance(MainActivity.this).getTiCiDao().deleteTiCi(homeBean.uuid);
                getData();
            }
        });
        dialog.setCancelButton("取消");
        dialog.setTipsContent("确认删除这条台词吗?");
        dialog.setSureText("确认");
        dialog.show(this.getSupportFragmentManager(), "delete");
    }

    /**
     * Reads every stored script. If none exist, a welcome entry is inserted and the list is read
     * again, so deleting the last script brings the welcome entry back.
     */
    private void getData() {
        List<HomeBean> tiCiList = TiCiDatabase.getInstance(this).getTiCiDao().getTiCiList();
        if (tiCiList == null || tiCiList.size() == 0) {
            TiCiDatabase.getInstance(this).getTiCiDao().insertTiCi(new HomeBean("欢迎使用", "欢迎使用提词,请点击+号,添加您需要的内容", TimeUtil.getCurrentTime()));
            // Re-reading after the insert shows the stored row, with its uuid, rather than the
            // bean built here.
            homeAdapter.setList(TiCiDatabase.getInstance(this).getTiCiDao().getTiCiList());
        } else {
            homeAdapter.setList(tiCiList);
        }
    }

    /**
     * Explains why the overlay permission is needed; confirming opens system settings, and the
     * float is not opened until the user tries again.
     */
    private void showPermissionDialog() {
        TipsDialog dialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void cancelIsClick() {

            }

            @Override
            public void sureIsClick() {
                MainActivity.this.goToOverplayPermissionSetting();
            }
        });
        dialog.setCancelButton("取消");
        dialog.setTipsContent("悬浮模式，需要开启悬浮框权限，用于显示悬浮内容提示框");
        dialog.setSureText("开启");
        dialog.show(this.getSupportFragmentManager(), "set");
    }

    private void goToOverplayPermissionSetting() {
        // From O on, the general overlay settings screen opens; on M through N_MR1 the app's own
        // page is opened with a package URI; below M nothing opens, since no runtime overlay
        // permission exists there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    /**
     * Sets the service number shown in the drawer; an empty reply keeps the current text, and
     * getUserInfo may overwrite it later.
     */
    private void getCustomer() {
        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(CustomerServiceResponse response) {
                if (!TextUtils.isEmpty(response.getInfo())) {
                    binding.leftMenu.customerTv.setText("QQ:" + response.getInfo());
                }

            }
        });
    }

    /**
     * Keeps both agreement addresses for the drawer links and the first-launch dialog; a failure
     * shows the server message and leaves them unset.
     */
    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(AgreeMentResponse response) {
                privacyPolicy = response.getPrivacy_policy();
                userAgreement = response.getUser_agreement();
            }
        });
    }

    /**
     * Builds the first-launch notice with two tappable titles. Cancel closes the activity, and
     * agree clears the first-open flag so it is not shown again.
     */
    private void showDialog() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("　本产品尊重并保护所有使用本产品的用户的个人信息及个人隐私。" + "\n");
        builder.append("　我们承诺：");
        builder.append("我们回严格按照《网络安全法》，《信息网络传播保护条例》等保护您的个人信息。在未征得您事先许可的情况下，本产品不会将这些信息对外透漏或向第三方提供。" + "\n");
        builder.append("为保障我们的APP正常功能使用，我们将会申请：存储权限，摄像头权限，相册权限。" + "\n");
        builder.append("　在使用本产品之前，请您阅读本产品的");
        // The lengths taken just before and after each append bound the spans to exactly the title
        // text.
        int start = builder.length();
        builder.append("《用户协议》");
        int end = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_053af)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("和");
        int start1 = builder.length();
        builder.append("《隐私协议》");
        int end1 = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "隐私协议", privacyPolicy);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_053af)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("，点击“同意”表示您已同意我们按照本协议来收集，存储，使用，共享和保护您的个人信息。");
        coustermDialog = new UserAgreementDialog(builder, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                finish();
            }

            @Override
            public void sureClick() {
                SPUtils.setIsFirstOpen(MainActivity.this, false);
            }
        });
        // commitAllowingStateLoss lets the dialog be added even if the activity state has already
        // been saved.
        this.getSupportFragmentManager().beginTransaction().add(coustermDialog, "dialog").commitAllowingStateLoss();
    }

    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private long firstTime = 0;

    /**
     * Two presses within 2000 ms close the activity: a press at 10000 ms shows the hint, one at
     * 11500 ms finishes, and one at 12500 ms would show the hint again and restart the window.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if ((secondTime - firstTime) > 2000) {
            Toast.makeText(this, getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    /**
     * Undoes both registrations made in initData, the EventBus subscriber and the WeChat broadcast
     * receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wxReceiver);
    }
}
