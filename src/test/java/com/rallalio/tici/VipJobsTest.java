/*
 * Robolectric tests cover the VIP centre, payment answers, drawer rows, the ad switch and the
 * advert view, against the server named by the system property api.host, whose request log the
 * tests count. logIn asks for an SMS code, logs in through HttpEngine and saves the user. openVip,
 * pay and back then drive the VIP screen in that order. Pay answers are static hooks on PayTask
 * and WXAPIFactory, so the @After method puts both back to their not-paid values before the next
 * test.
 */
package com.rallalio.tici;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.server.ApiServer;
import com.rallalio.tici.net.HttpEngine;
import com.rallalio.tici.util.AdView;
import com.rallalio.tici.util.QqUtils;
import com.rallalio.tici.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

public class VipJobsTest extends AppTestBase {
    /**
     * The same number is used for the code request and the login, so smsCode can find the code
     * sent to it.
     */
    private static final String PHONE = "13900000016";
    /**
     * Level text for a user without VIP, expected even after a paid answer.
     */
    private static final String NOT_VIP = "开通VIP，解锁所有功能与资源，没有自动续费，请放心购买";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void resetPayAnswers() {
        // Tests that set paid answers rely on this reset so that they stay independent.
        PayTask.setResultStatusForTest("6001");
        WXAPIFactory.setPayAnswerForTest(-2);
    }

    @Test // job 16: plans, plan choice, both pay types, Alipay order unpaid, leaving asks
    public void vipCentrePlansAndUnpaidAlipay() throws Exception {
        logIn();
        VipCenterActivity vip = openVip(launch());
        // The year plan is chosen first, at 128.00 for both pay types.
        assertPlan(vip, "年卡", "128.00");
        RecyclerView list = vip.findViewById(R.id.recycleView);
        // Clicking the first card selects the month plan. The tag stays on the third card only,
        // whatever the selection.
        list.getChildAt(0).performClick();
        assertPlan(vip, "月卡", "18.00");
        View card = list.getChildAt(0);
        assertTrue(list.getChildAt(2).findViewById(R.id.tvTag).isShown() && !card.findViewById(R.id.tvTag).isShown());
        for (int id : new int[]{R.id.aliLayout, R.id.wechatLayout}) {
            assertEquals(View.VISIBLE, vip.findViewById(id).getVisibility());
        }
        assertTrue(card.findViewById(R.id.tvAliPrice).isShown() && card.findViewById(R.id.tvWxPrice).isShown());
        pay(vip, false);
        // The order line names the pay type, an order id, plan 1 with its name, the amount and a
        // uid starting with 1–9, which rejects a zero or missing user id.
        assertTrue(lastOrder().matches("\\[order] alipay \\S+ plan 1 \\(月卡\\) amount 18.00 uid [1-9].*"));
        // An unpaid order makes back open a dialog, and cancelButton leaves the screen.
        back(vip, R.id.cancelButton);
        assertTrue(vip.isFinishing());
    }

    @Test // paid / unpaid answers of both billing stand-ins; the user stays non-VIP
    public void payResultDecidesRefreshAndLeaving() throws Exception {
        logIn();
        MainActivity main = launch();
        // Both pay types run the same steps on fresh VIP screens opened from one main screen.
        for (boolean wechat : new boolean[]{false, true}) {
            VipCenterActivity vip = openVip(main);
            // An unpaid answer must not trigger a user-info request, so the count of GET
            // /api/user/info is unchanged.
            int infos = count("GET /api/user/info");
            pay(vip, wechat);
            assertTrue(lastOrder().startsWith("[order] " + (wechat ? "wechat" : "alipay") + " "));
            assertEquals(infos, count("GET /api/user/info"));
            // Here sureButton keeps the screen open.
            back(vip, R.id.sureButton);
            assertFalse(vip.isFinishing());
            // Paid answers make the screen request user info again, yet the refreshed info leaves
            // the user non-VIP in both the level text and the stored flag.
            PayTask.setResultStatusForTest("9000");
            WXAPIFactory.setPayAnswerForTest(0);
            pay(vip, wechat);
            waitFor("VIP refresh", () -> count("GET /api/user/info") > infos);
            assertEquals(NOT_VIP, text(vip, R.id.tvVipLevel));
            assertFalse(SPUtils.isVip(ctx));
            // After a paid answer, back leaves at once with no dialog.
            tap(vip, R.id.imgBack);
            assertNull(dialog(vip, "dialog"));
            assertTrue(vip.isFinishing());
            // Called by hand so the second round starts with not-paid answers again.
            resetPayAnswers();
        }
    }

    @Test // job 17: agreement / privacy pages, network check, channel switch row, version
    public void drawerLinksOpenServerPagesOnlyOnline() {
        MainActivity main = launch();
        int[] rows = {R.id.agreementLayout, R.id.privacyLayout};
        String[] pages = {"agreement", "privacy"};
        for (int i = 0; i < 2; i++) {
            // Each row opens H5Activity with url = api.host + "pages/" + name + ".html", for
            // example ending in pages/privacy.html.
            tap(main, rows[i]);
            assertEquals(System.getProperty("api.host") + "pages/" + pages[i] + ".html",
                    follow(main, H5Activity.class).getIntent().getStringExtra("url"));
        }
        // With no channel meta-data, the recommendation row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tuiJianLayout).getVisibility());
        assertEquals("V24.06.18", text(main, R.id.tvVersion));
        // With no active network, each row only shows a toast and starts nothing.
        // ShadowToast.reset makes each check see only that row's toast.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int row : rows) {
            ShadowToast.reset();
            tap(main, row);
            assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test // ad switch: login first, then VIP; a VIP flips it from its stored state
    public void adSwitchGates() throws Exception {
        // Ads are stored as off, so no AdView is added and the switch shows slide_open.
        SPUtils.setAdShow(ctx, false);
        MainActivity main = launch();
        assertNull(adView(main));
        ImageView slide = main.findViewById(R.id.imgSlide);
        assertEquals(R.mipmap.slide_open, shadowOf(slide.getDrawable()).getCreatedFromResId());
        // While logged out, the switch shows a dialog and changes nothing.
        tap(main, R.id.imgSlide);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LDialog && ShadowDialog.getLatestDialog().isShowing());
        // Logged in but not VIP, the switch opens the VIP centre instead.
        logIn();
        tap(main, R.id.imgSlide);
        follow(main, VipCenterActivity.class);
        // As a VIP, each tap flips the stored flag starting from false, giving true and then
        // false. slide_close is shown while ads are on.
        SPUtils.setVip(ctx, 1);
        for (boolean shown : new boolean[]{true, false}) {
            tap(main, R.id.imgSlide);
            assertEquals(shown, SPUtils.isAdShow(ctx));
            assertEquals(shown ? R.mipmap.slide_close : R.mipmap.slide_open,
                    shadowOf(slide.getDrawable()).getCreatedFromResId());
        }
        // follow already consumed the VIP centre start, so the VIP taps started nothing else.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test // customer-service row copies the number after "QQ:" and vibrates
    public void customerRowCopiesQqNumber() {
        MainActivity main = launch();
        assertEquals("QQ:800012345", text(main, R.id.customerTv));
        tap(main, R.id.customerLayout);
        ClipboardManager clip = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The vibration lasts 200 ms.
        assertEquals(200, shadowOf((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test // job 18: advert at bottom|end, click opens its URL and is counted, close hides it
    public void adViewOpensAdvertAndCountsClick() throws Exception {
        MainActivity main = launch();
        // The advert is added as a child of the decor view and starts visible.
        AdView ad = adView(main);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.END, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        int stats = count("[stat]");
        // Child 0 opens the advert link with ACTION_VIEW and sends one statistic request, counted
        // by "[stat]" log lines. The wait is needed because the count rises later.
        ad.getChildAt(0).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/", view.getDataString());
        waitFor("statistic", () -> count("[stat]") == stats + 1);
        // Child 1 closes the advert by hiding it.
        ad.getChildAt(1).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test // one pay type; two plans or none; a type-2 advert opens its market page, or no store
    public void onePayTypeAndMarketAdvert() throws Exception {
        // The server data is edited by regex: the object with id 3 after a comma is removed, the
        // pay-type list is cut to "wechat", type-1 adverts become type 2, and the advert link
        // becomes a package name.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)
                .replaceAll(",\\s*\\{\"id\": 3[^}]*}", "")
                .replaceAll("\\[\\s*\"alipay\",\\s*\"wechat\"\\s*]", "[\"wechat\"]")
                .replaceAll("\"type\":\\s*1", "\"type\": 2").replace("https://example.com/", "com.example.app");
        Path file = Files.createTempDirectory("api").resolve("data.json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        // A separate ApiServer on port 0 serves the edited file, and getPort gives the port
        // actually used. api.host points at it and is restored in finally.
        ApiServer server = new ApiServer(0, file.toString(), System.out);
        server.start();
        String host = System.getProperty("api.host");
        System.setProperty("api.host", "http://127.0.0.1:" + server.getPort() + "/");
        try {
            MainActivity main = launch();
            AdView ad = adView(main);
            ad.getChildAt(0).performClick();
            assertEquals("market://details?id=com.example.app", shadowOf(main).getNextStartedActivity().getDataString());
            // With checkActivities on, Robolectric throws if no activity resolves the intent. The
            // second click must not throw, so the app handles a missing store.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ad.getChildAt(0).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            VipCenterActivity vip = start(VipCenterActivity.class, null);
            settle();
            // With id 3 gone, the quarter plan is shown first. With only wechat listed, the Alipay
            // row and its price are hidden.
            assertPlan(vip, "季卡", "45.00");
            assertEquals(View.GONE, vip.findViewById(R.id.aliLayout).getVisibility());
            assertEquals(View.VISIBLE, vip.findViewById(R.id.wechatLayout).getVisibility());
            assertFalse(((RecyclerView) vip.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.tvAliPrice).isShown());
            // With the server stopped the screen gets no plans, and tapping pay before and after
            // choosing wechat must not crash.
            server.stop();
            VipCenterActivity noPlans = start(VipCenterActivity.class, null);
            settle();
            tap(noPlans, R.id.tvPay);
            tap(noPlans, R.id.wechatLayout);
            tap(noPlans, R.id.tvPay);
        } finally {
            System.setProperty("api.host", host);
            server.stop();
        }
    }

    @Test // channel "oppo" shows the recommendation switch and reaches the server in the header
    public void oppoChannelShowsRecommendationSwitch() {
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "oppo");
        // The channel meta-data is placed in the package's application info before launch. The
        // advert request's log line then carries channel=oppo.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tuiJianLayout).getVisibility());
        assertTrue(log().contains("GET /api/advert channel=oppo"));
    }

    /**
     * Returns the first AdView among the decor view's direct children, or null if there is none.
     */
    private static AdView adView(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof AdView) return (AdView) decor.getChildAt(i);
        }
        return null;
    }

    /**
     * Each step is awaited through the shared reference. It is cleared between the two calls so
     * the second wait needs the login answer, which is then saved as the logged-in user.
     */
    private void logIn() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        HttpEngine.sendSmsCode(PHONE, answer(got));
        waitFor("sms", () -> got.get() != null);
        got.set(null);
        HttpEngine.phoneLogin(PHONE, smsCode(PHONE), answer(got));
        waitFor("login", () -> got.get() != null);
        QqUtils.saveLoginUser(ctx, (LoginResponse) got.get());
    }

    /**
     * Success stores the response for the wait, and any failure fails the test at once with its
     * message.
     */
    private static <T> BaseObserver<T> answer(AtomicReference<Object> got) {
        return new BaseObserver<T>() {
            @Override
            public void onSuccess(T response) {
                got.set(response);
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        };
    }

    private VipCenterActivity openVip(MainActivity main) {
        tap(main, R.id.vipLayout);
        VipCenterActivity vip = follow(main, VipCenterActivity.class);
        settle();
        return vip;
    }

    /**
     * Counts "[order]" log lines before paying and waits for a new one. For wechat it also waits
     * for the started activity and follows it into WXPayEntryActivity before settling.
     */
    private void pay(VipCenterActivity vip, boolean wechat) throws Exception {
        int orders = count("[order]");
        if (wechat) tap(vip, R.id.wechatLayout);
        tap(vip, R.id.tvPay);
        waitFor("order", () -> count("[order]") > orders);
        if (wechat) {
            waitFor("WeChat", () -> shadowOf(vip).peekNextStartedActivity() != null);
            follow(vip, WXPayEntryActivity.class);
        }
        settle();
    }

    /**
     * Back opens the leave dialog tagged "dialog", and the given button answers it.
     */
    private static void back(VipCenterActivity vip, int button) {
        tap(vip, R.id.imgBack);
        dialog(vip, "dialog").getView().findViewById(button).performClick();
        idleFor(0);
    }

    /**
     * The recharge label holds the plan name, and both price labels show the same amount after a
     * yen sign, for example ¥18.00 for the month plan.
     */
    private static void assertPlan(Activity a, String name, String amount) {
        assertEquals("充值: " + name, text(a, R.id.tvRechargeLevel));
        assertEquals("¥" + amount, text(a, R.id.tvAliAmount));
        assertEquals("¥" + amount, text(a, R.id.tvWechatAmount));
    }

    /**
     * idleFor(0) runs after each click so that the following checks see its result.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(0);
    }

    /**
     * Returns the log from the last "[order]" marker to the end of that line. If no order was
     * logged, lastIndexOf gives -1 and substring throws.
     */
    private static String lastOrder() {
        String log = log();
        return log.substring(log.lastIndexOf("[order]")).split("\n")[0];
    }
}
