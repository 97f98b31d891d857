/*
 * Checks login and logout through the UI and the server that AppTestBase starts. Most tests launch
 * MainActivity, open the login dialog from the add button while logged out, and pick phone, QQ or
 * WeChat. Identities are set through system properties, codes and logins are read from the server
 * log, and login state is checked in SPUtils and in the drawer. The last tests call HttpEngine and
 * HeaderInterceptor directly to check the server's refusal and the request header.
 */
package com.rallalio.tici;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.net.intercepter.HeaderInterceptor;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.tici.login.LoginActivity;
import com.rallalio.tici.net.HttpEngine;
import com.rallalio.tici.util.MyCountTimer;
import com.rallalio.tici.wxapi.WXEntryActivity;

import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginJobsTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test that launches the app; smsCountdownEndsOnce and the header test leave it
     * unset.
     */
    private MainActivity main;

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Works only while logged out, since that is when the add button shows the login dialog; the
     * option is clicked inside the latest dialog.
     */
    private Dialog choose(int id) {
        click(main, R.id.imgAdd);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(id).performClick();
        return d;
    }

    private static void type(LoginActivity a, String phone, String code) {
        ((TextView) a.findViewById(R.id.phoneEdit)).setText(phone);
        ((TextView) a.findViewById(R.id.codeEdit)).setText(code);
    }

    /**
     * The qq properties are cleared again in tearDownApp; waitFor fails after 10 s if no login is
     * stored.
     */
    private void qqLogin(String openid) {
        System.setProperty("qq.openid", openid);
        System.setProperty("qq.nickname", "N" + openid);
        choose(R.id.qqLogin);
        waitFor("qq login", () -> SPUtils.isLogin(app));
    }

    private void assertLoggedIn(boolean in) {
        assertEquals(in, SPUtils.isLogin(app));
        assertEquals(in, SPUtils.getUid(app) > 0 && !SPUtils.getAccessToken(app).isEmpty());
        // In the drawer, the logout entry is VISIBLE only when logged in, and the login entry is
        // clickable only when logged out.
        assertEquals(in ? View.VISIBLE : View.INVISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());
        assertEquals(!in, main.findViewById(R.id.loginLayout).isClickable());
    }

    private void confirm(int id, boolean sure) {
        click(main, id);
        // Logout and deregistration both confirm through the fragment tagged loginOut; settle lets
        // the server's answer arrive.
        dialog(main, "loginOut").getView().findViewById(sure ? R.id.sureButton : R.id.cancelButton).performClick();
        settle();
    }

    @Test
    public void loginDialogOffersThreeWaysAndClosesOnChoice() {
        main = launch();
        Dialog d = choose(R.id.phoneLogin);
        assertNotNull(d.findViewById(R.id.wxLogin));
        assertNotNull(d.findViewById(R.id.qqLogin));
        assertFalse(d.isShowing());
        follow(main, LoginActivity.class);
    }

    @Test
    public void phoneLoginWithSmsCodeLogsInAndUpdatesDrawer() throws Exception {
        main = launch();
        choose(R.id.phoneLogin);
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, "13800000001", "");
        // With frames paused, only idleFor moves the clock, so the 60000 ms idle below runs the
        // whole countdown.
        ShadowChoreographer.setPaused(true);
        click(login, R.id.getCodeTv);
        TextView get = login.findViewById(R.id.getCodeTv);
        waitFor("countdown", () -> !get.isEnabled());
        // During the countdown the button is disabled and shows only the remaining seconds.
        assertTrue(get.getText().toString().matches("\\d+"));
        idleFor(60000);
        ShadowChoreographer.setPaused(false);
        // Unpausing and idling 100 ms lets the finished countdown reach the view, which is then
        // enabled with its original label.
        idleFor(100);
        assertTrue(get.isEnabled() && get.getText().toString().equals("获取验证码"));
        type(login, "13800000001", smsCode("13800000001"));
        click(login, R.id.agreeCheck);
        // Checking the box clears its background, and the test relies on that.
        assertNull(login.findViewById(R.id.agreeCheck).getBackground());
        click(login, R.id.loginTv);
        waitFor("login", login::isFinishing);
        assertLoggedIn(true);
    }

    @Test // the code button freed in a countdown's last second stays with the next countdown
    public void smsCountdownEndsOnce() {
        ShadowChoreographer.setPaused(true); // the tick's animation frames would move the clock
        TextView button = new TextView(app);
        new MyCountTimer(3000, 1000, button, "获取验证码").start();
        idleFor(2000);
        // At 2000 ms the first timer has already enabled the button again.
        assertTrue(button.isEnabled());
        idleFor(500);
        new MyCountTimer(3000, 1000, button, "获取验证码").start();
        // At 3000 ms the first timer's end passes, but the button stays disabled and shows 3, the
        // second timer's first tick, so the old timer did not free it again.
        idleFor(500);
        assertFalse(button.isEnabled());
        assertEquals("3", button.getText().toString());
    }

    @Test
    public void phoneLoginRefusesMissingInputUnagreedAndWrongCode() throws Exception {
        main = launch();
        choose(R.id.phoneLogin);
        LoginActivity login = follow(main, LoginActivity.class);
        // The log length marks where this test's requests begin, so older entries are ignored
        // below.
        int before = log().length();
        click(login, R.id.getCodeTv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String[][] cases = {{"", "1", "请输入手机号"}, {"13800000002", "", "请输入验证码"},
                {"13800000002", "123456", "请先同意用户协议和隐私政策"}};
        for (String[] c : cases) {
            type(login, c[0], c[1]);
            click(login, R.id.loginTv);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // None of the refusals reached the server: no sms or login request was logged after the
        // mark.
        assertFalse(log().substring(before).matches("(?s).*/api/(sms|login).*"));
        click(login, R.id.getCodeTv);
        settle();
        String code = smsCode("13800000002");
        // Drops the first digit and appends 9, or 0 when the first digit is 9: 123456 becomes
        // 234569. The result can never equal the code, because that would need all digits equal
        // and the appended one equal to them too.
        type(login, "13800000002", code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        click(login, R.id.agreeCheck);
        click(login, R.id.loginTv);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertLoggedIn(false);
    }

    @Test
    public void qqLoginSavesOnlyWithAnIdentity() {
        main = launch();
        // Without qq.openid the QQ choice still closes the dialog, but nothing is logged in.
        assertFalse(choose(R.id.qqLogin).isShowing());
        settle();
        assertLoggedIn(false);
        qqLogin("qq-a");
        waitFor("name", () -> text(main, R.id.tvUserName).equals("Nqq-a"));
        // The server logs each QQ login with the openid and the uid it gave out, and that uid must
        // be the one saved.
        assertTrue(log().contains("[login] qq qq-a uid " + SPUtils.getUid(app)));
        assertLoggedIn(true);
    }

    @Test
    public void wechatLoginNeedsWechatAndAnAuthorisation() {
        main = launch();
        System.setProperty("wechat.installed", "false");
        choose(R.id.wxLogin);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // With WeChat reported missing, only a toast appears and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        System.clearProperty("wechat.installed");
        choose(R.id.wxLogin);
        // Without a wechat.openid the entry activity finishes by itself and nothing is logged in.
        assertTrue(follow(main, WXEntryActivity.class).isFinishing());
        settle();
        assertLoggedIn(false);
        System.setProperty("wechat.openid", "wx-a");
        choose(R.id.wxLogin);
        WXEntryActivity wx = follow(main, WXEntryActivity.class);
        waitFor("wechat login", wx::isFinishing);
        settle();
        assertTrue(log().contains("[login] wechat wx-a uid " + SPUtils.getUid(app)));
        assertLoggedIn(true);
    }

    @Test
    public void drawerShowsUserInfoAndLogoutClearsIt() {
        main = launch();
        int at = log().length();
        qqLogin("qq-b");
        // Relaunching makes MainActivity fetch the user info of the already saved login.
        main = launch();
        waitFor("user info", () -> text(main, R.id.tvUserName).equals("Nqq-b"));
        assertEquals("QQ:800012345", text(main, R.id.customerTv));
        ImageView icon = main.findViewById(R.id.userIcon);
        Object launcher = main.getDrawable(R.mipmap.ic_launcher).getConstantState();
        waitFor("avatar", () -> log().indexOf("GET /static/avatar.png -> 200", at) > 0
                && icon.getDrawable().getConstantState() != launcher);
        confirm(R.id.loginOutLayout, true);
        assertLoggedIn(false);
        assertEquals("未登录", text(main, R.id.tvUserName));
        qqLogin("qq-e");
        settle();
        waitFor("second user", () -> text(main, R.id.tvUserName).equals("Nqq-e"));
        // Exactly one login is logged for the second user after the logout.
        assertEquals(1, count("[login] qq qq-e "));
    }

    @Test
    public void deregistrationAsksThenClearsTheUser() {
        main = launch();
        qqLogin("qq-c");
        settle();
        // Cancel keeps the user logged in; only confirming deregisters.
        confirm(R.id.zhuxiaozhanghao, false);
        assertLoggedIn(true);
        confirm(R.id.zhuxiaozhanghao, true);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(false);
        assertEquals("未登录", text(main, R.id.tvUserName));
    }

    @Test
    public void serverAnswersUserInfoOnlyToTheLoggedInHeader() {
        main = launch();
        // A one-element array lets the anonymous observer hand its result back to the waiting
        // lambda.
        String[] got = new String[1];
        BaseObserver<UserInfoResponse> o = new BaseObserver<UserInfoResponse>() {
            public void onSuccess(UserInfoResponse r) { got[0] = r.getUsername(); }
            public void onFail(String m) { got[0] = m; }
        };
        HttpEngine.getUserInfo(o);
        // Before any login the server refuses with 请先登录, which reaches onFail.
        waitFor("refusal", () -> "请先登录".equals(got[0]));
        qqLogin("qq-d");
        HttpEngine.getUserInfo(o);
        waitFor("user info", () -> "Nqq-d".equals(got[0]));
    }

    @Test
    public void headerCarriesChannelAndLoginWhenLoggedIn() throws Exception {
        // Needs no activity: the interceptor builds the header from the stored login values,
        // base64 of the channel string prefixed with user.
        assertEquals("user " + b64("162-vivo-tici"), header());
        SPUtils.setHasLogin(app, true);
        SPUtils.setUid(app, 7);
        SPUtils.setAccessToken(app, "abc");
        // When logged in, the uid and token are appended with dashes, so uid 7 and token abc add
        // -7-abc before encoding.
        assertEquals("user " + b64("162-vivo-tici-7-abc"), header());
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes());
    }

    private static String header() throws Exception {
        Request[] seen = new Request[1];
        // The second interceptor runs after HeaderInterceptor, records the request it produced and
        // answers 204 itself, so no network is used.
        OkHttpClient c = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(ch -> {
            seen[0] = ch.request();
            return new Response.Builder().request(seen[0]).protocol(Protocol.HTTP_1_1).code(204).message("").body(ResponseBody.create(null, "")).build();
        }).build();
        // The response is closed so its body is released; only the captured request matters.
        c.newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute().close();
        return seen[0].header("authentication");
    }
}
