package com.rallalio.tici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.rallalio.server.ApiServer;
import com.rallalio.tici.dao.TiCiDatabase;
import com.rallalio.tici.util.QqUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app as its host would: App from the manifest, SplashActivity first, the activities
 * each screen starts, and the replacement API server (one per JVM, reached through api.host).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String[] STAND_IN_PROPERTIES = {"qq.openid", "qq.nickname", "qq.avatar",
            "wechat.installed", "wechat.openid", "asr.input"};
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (System.getProperty("api.host") != null) {
            return;
        }
        File log = File.createTempFile("api-server", ".log");
        ApiServer server = new ApiServer(0, "stubs/server-data.json",
                new PrintStream(new FileOutputStream(log), true, "UTF-8"));
        server.start();
        System.setProperty("api.log", log.getPath());
        System.setProperty("api.host", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void tearDownApp() throws Exception {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the test
            }
        }
        for (String property : STAND_IN_PROPERTIES) {
            System.clearProperty(property);
        }
        // Singletons outlive a test's Application in the shared sandbox.
        TiCiDatabase database = (TiCiDatabase) clearStatic(TiCiDatabase.class, TiCiDatabase.class);
        if (database != null) {
            database.close();
        }
        clearStatic(QqUtils.class, QqUtils.class);
        Glide.tearDown();
    }

    private static Object clearStatic(Class<?> owner, Class<?> type) throws Exception {
        for (Field field : owner.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                field.setAccessible(true);
                Object old = field.get(null);
                field.set(null, null);
                return old;
            }
        }
        return null;
    }

    /** Builds and shows an activity through its whole start (create, start, resume). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Takes a started activity through pause, stop and destroy, as leaving it does. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controllers.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** Starts the activity that {@code from} asked for, checking it is of the given type. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The app's start: SplashActivity, its 3 s, then MainActivity with its first requests answered. */
    protected MainActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(3000);
        MainActivity main = follow(splash, MainActivity.class);
        settle();
        return main;
    }

    /** The dialog fragment shown under this tag once the main looper has run, or null. */
    protected static DialogFragment dialog(FragmentActivity a, String tag) {
        idleFor(0);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the server's answers reach the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What the replacement server has logged so far. */
    protected static String log() {
        try {
            return new String(Files.readAllBytes(new File(System.getProperty("api.log")).toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many times the server's log holds this text. */
    protected static int count(String s) {
        return log().split(Pattern.quote(s), -1).length - 1;
    }

    /** The SMS code the server printed to its log for this phone (it has no SMS gateway). */
    protected static String smsCode(String phone) {
        Matcher m = Pattern.compile("\\[sms\\] " + phone + " code (\\d{6})").matcher(log());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code logged for " + phone, code);
        return code;
    }
}
