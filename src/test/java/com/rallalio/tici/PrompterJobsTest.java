/*
 * Robolectric tests drive the prompter flows through real clicks: voice input from the recording
 * screen into the editor, the full-screen prompter, its settings panel, and the floating prompter
 * window. The helpers chain in a fixed order. launchWith stores a script and launches the main
 * screen, menu opens a row's popup, prompter follows its click into a TiCiActivity, and settings
 * opens that screen's panel. The field script collects the generated text so that later checks
 * compare against exactly what was stored, and each test fills it at most once.
 */
package com.rallalio.tici;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.tici.bean.HomeBean;
import com.rallalio.tici.dao.TiCiDatabase;
import com.rallalio.tici.util.AppUtil;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

public class PrompterJobsTest extends AppTestBase {
    /**
     * Application used for the database, preferences, permissions and system services in every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private EditActivity edit;
    /**
     * Starts empty and grows only in launchWith, so it matches the text of the one row that test
     * inserted.
     */
    private String script = "";

    private void launchWith(int lines) {
        // Each line is the index between two fixed characters plus a newline, so 15 lines give a
        // 15-line script that ends in a newline.
        for (int i = 0; i < lines; i++) script += "第" + i + "行\n";
        // The row is stored before launch(), so the new main screen can read it.
        TiCiDatabase.getInstance(app).getTiCiDao().insertTiCi(new HomeBean("稿", script, "2024-06-18"));
        main = launch();
    }

    private View menu() {
        RecyclerView rv = main.findViewById(R.id.recycleView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so adapter
        // position 1 must be on screen or this line throws.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.extTv).performClick();
        // The popup view holds both entries used later: tiCiTv for the full-screen prompter and
        // floatTv for the float.
        return dialog(main, "aa").getView();
    }

    private TiCiActivity prompter() {
        menu().findViewById(R.id.tiCiTv).performClick();
        // Every prompter test goes through this click, so each new TiCiActivity reads the stored
        // script and the saved style.
        return follow(main, TiCiActivity.class);
    }

    /**
     * Returns the settings panel view whose seek bars and colour rows seek and pick drive.
     */
    private View settings(TiCiActivity t) {
        t.findViewById(R.id.imgSet).performClick();
        return dialog(t, "aa").getView();
    }

    private static void seek(View panel, int font, int speed) {
        ((SeekBar) panel.findViewById(R.id.fontSizeSeekBar)).setProgress(font);
        ((SeekBar) panel.findViewById(R.id.speedSeekBar)).setProgress(speed);
    }

    /**
     * Opens the text or background colour row, then clicks a swatch by adapter position. The list
     * inside the panel is measured and laid out by hand at 2000 wide so that holders for positions
     * 2 and 3 exist; otherwise findViewHolderForAdapterPosition returns null.
     */
    private static void pick(View panel, int layout, int color) {
        panel.findViewById(layout).performClick();
        RecyclerView rv = panel.findViewById(R.id.recycleView);
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 100);
        rv.findViewHolderForAdapterPosition(color).itemView.performClick();
    }

    private View window(int id) {
        // Floating views are added through the window manager rather than an activity, so the
        // Robolectric window-manager shadow's views are searched for the first root that holds the
        // id. Null means no such window is open.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
            if (v.findViewById(id) != null) return v;
        return null;
    }

    /**
     * Text size is compared with a 0.01 tolerance and alpha with 0.001. The reset defaults are 29,
     * white, #586CFF and 1.
     */
    private static void assertStyle(TiCiActivity t, float size, String fg, String bg, float alpha) {
        TextView tv = t.findViewById(R.id.contentTv1);
        View root = t.findViewById(R.id.rootLayout);
        assertEquals(size, tv.getTextSize(), 0.01);
        assertEquals(Color.parseColor(fg), tv.getCurrentTextColor());
        assertEquals(Color.parseColor(bg), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(alpha, root.getAlpha(), 0.001);
    }

    /**
     * Marks the user logged in before launch and opens the editor through imgAdd. It then writes
     * two lines to a temp file whose path goes into the system property asr.input, which the
     * recogniser reads when recording starts.
     */
    private AudioRecordActivity recorder() throws Exception {
        SPUtils.setHasLogin(app, true);
        main = launch();
        main.findViewById(R.id.imgAdd).performClick();
        edit = follow(main, EditActivity.class);
        edit.findViewById(R.id.audioInputTv).performClick();
        File f = File.createTempFile("asr", ".txt");
        Files.write(f.toPath(), "你好。\n世界。\n".getBytes("UTF-8"));
        System.setProperty("asr.input", f.getPath());
        return follow(edit, AudioRecordActivity.class);
    }

    @Test // job 7
    public void voiceInputAppendsSentencesToScreenAndEditor() throws Exception {
        AudioRecordActivity rec = recorder();
        rec.findViewById(R.id.copyImg).performClick();
        // With nothing recognised yet, copy only shows a toast.
        assertEquals("没有可复制内容", ShadowToast.getTextOfLatestToast());
        // Permission is granted before the tap, so recording starts at once with no request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        rec.findViewById(R.id.recordImg).performClick();
        View count = dialog(rec, "aa").getView().findViewById(R.id.timerTv);
        // The tips dialog's counter must reach one second before the recognised text is checked.
        waitFor("seconds count", () -> text(count).equals("已倾听1秒"));
        idleFor(300);
        // Recognised sentences appear one at a time and are joined without the file's line breaks.
        assertEquals("你好。", text(rec, R.id.recordContent));
        idleFor(600);
        assertEquals("你好。世界。", text(rec, R.id.recordContent));
        // Once both sentences have arrived, the editor's contentEdit holds the same text and the
        // tips dialog is gone.
        assertEquals("你好。世界。", text(edit, R.id.contentEdit));
        assertNull(dialog(rec, "aa"));
        rec.findViewById(R.id.copyImg).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好。世界。", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test // record permission denied, and closing the tips dialog cancels recognition
    public void recordNeedsPermissionAndCloseCancels() throws Exception {
        AudioRecordActivity rec = recorder();
        rec.findViewById(R.id.recordImg).performClick();
        // The recorded request is answered by hand with result -1, which is
        // PackageManager.PERMISSION_DENIED, using the request code that Robolectric saved.
        idleFor(0);
        rec.onRequestPermissionsResult(shadowOf(rec).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {-1});
        idleFor(0);
        assertEquals("请同意相关权限再试", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(rec, "aa"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        rec.findViewById(R.id.recordImg).performClick();
        View tips = dialog(rec, "aa").getView();
        TextView count = tips.findViewById(R.id.timerTv);
        // Closing the tips dialog must stop everything. The counter text read after closing may
        // not change over two more settle rounds, and no sentence reaches recordContent.
        tips.findViewById(R.id.imgClose).performClick();
        idleFor(1000);
        assertNull(dialog(rec, "aa"));
        String counted = text(count);
        settle();
        settle();
        assertEquals(counted, text(count));
        assertEquals("", text(rec, R.id.recordContent));
    }

    @Test // job 8
    public void fullScreenPrompterPlaysResetsMirrorsRotates() {
        // Fifteen lines make the text long enough to scroll.
        launchWith(15);
        TiCiActivity t = prompter();
        View shown = t.findViewById(R.id.contentTv1), mirror = t.findViewById(R.id.contentTv);
        View play = t.findViewById(R.id.playButton), sv = t.findViewById(R.id.scrollView);
        assertEquals(script, text(shown));
        assertStyle(t, 29, "#FFFFFF", "#586CFF", 1);
        // While the choreographer is paused no frames run, and after 1.1 s the countdown reads 2
        // and disposable is still unset.
        ShadowChoreographer.setPaused(true);
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        idleFor(1100);
        assertEquals("2", text(t, R.id.timerTv));
        assertNull(t.disposable);
        // Resuming frames lets the scroll view move down during the wait.
        ShadowChoreographer.setPaused(false);
        idleFor(3000);
        waitFor("scroll", () -> sv.getScrollY() > 0);
        t.findViewById(R.id.imgReset).performClick();
        idleFor(1000);
        // computeScroll is called by hand to finish any scroller animation before scrollY is read.
        sv.computeScroll();
        assertEquals(0, sv.getScrollY());
        assertTrue(t.disposable.isDisposed());
        assertEquals(View.VISIBLE, play.getVisibility());
        // Each mirrorTv tap swaps which of the two text views is visible.
        t.findViewById(R.id.mirrorTv).performClick();
        assertEquals(View.VISIBLE, mirror.getVisibility());
        assertEquals(View.GONE, shown.getVisibility());
        t.findViewById(R.id.mirrorTv).performClick();
        assertEquals(View.GONE, mirror.getVisibility());
        assertEquals(View.VISIBLE, shown.getVisibility());
        t.findViewById(R.id.imgTiCi).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, t.getRequestedOrientation());
        // Playing again must give a live disposable, which the wait checks.
        play.performClick();
        idleFor(4000);
        waitFor("scroll again", () -> !t.disposable.isDisposed());
        t.findViewById(R.id.imgBack).performClick();
        assertTrue(t.isFinishing());
        // Destroying the screen after back disposes its scroll subscription.
        destroy(t);
        assertTrue(t.disposable.isDisposed());
    }

    @Test // job 9, the next TiCiActivity reading the stored settings, scroll to the end, reset values
    public void settingsApplyAtOnceAreKeptAndReset() {
        launchWith(15);
        TiCiActivity t = prompter();
        View set = settings(t);
        // Progress values set here are font 40, speed 10, alpha 30 and padding 20. The checks show
        // alpha progress 30 giving view alpha 0.7 (1 − 30/100) and padding 20 giving letter
        // spacing 0.2 (20/100).
        seek(set, 40, 10);
        ((SeekBar) set.findViewById(R.id.alphaSeekBar)).setProgress(30);
        ((SeekBar) set.findViewById(R.id.paddingSeekBar)).setProgress(20);
        pick(set, R.id.colorLayout, 3);
        pick(set, R.id.backColorLayout, 2);
        assertStyle(t, 40, "#FF5858", "#000000", 0.7f);
        assertEquals(0.2f, ((TextView) t.findViewById(R.id.contentTv1)).getLetterSpacing(), 0.001);
        t.findViewById(R.id.imgBack).performClick();
        // A new prompter reads the stored values, so the same style appears without touching the
        // panel.
        TiCiActivity next = prompter();
        assertStyle(next, 40, "#FF5858", "#000000", 0.7f);
        assertEquals(0.2f, ((TextView) next.findViewById(R.id.contentTv1)).getLetterSpacing(), 0.001);
        next.findViewById(R.id.playButton).performClick();
        idleFor(4000);
        // At speed 10 the 15-line script reaches its end within the wait. After that the
        // disposable is disposed and the scroll view cannot scroll further down.
        waitFor("the end at speed 10", () -> next.disposable != null && next.disposable.isDisposed());
        assertFalse(next.findViewById(R.id.scrollView).canScrollVertically(1));
        // Reset restores the defaults both on screen and in storage: speed 1 and font 29.
        settings(next).findViewById(R.id.resetTv).performClick();
        assertStyle(next, 29, "#FFFFFF", "#586CFF", 1);
        assertEquals(0f, ((TextView) next.findViewById(R.id.contentTv1)).getLetterSpacing(), 0.001);
        assertEquals(1, SPUtils.getSpeedSize(next));
        assertEquals(29, AppUtil.getFontSize());
    }

    @Test // no overlay permission: TipsDialog, then the overlay settings screen
    public void floatWithoutOverlayPermissionAsksForIt() {
        launchWith(1);
        // Without overlay permission, floatTv shows the dialog tagged "set". Confirming it starts
        // the overlay-permission settings action, and no floating window is added.
        menu().findViewById(R.id.floatTv).performClick();
        dialog(main, "set").getView().findViewById(R.id.sureButton).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(window(R.id.closeImg));
    }

    @Test // job 10
    public void floatingPrompterPlaysResetsSetsAndCloses() {
        // Overlay drawing is allowed, and alpha 35 and padding 12 are stored before launch. The
        // float should start with alpha 0.65 (1 − 35/100) and letter spacing 0.12.
        ShadowSettings.setCanDrawOverlays(true);
        SPUtils.setAlpha(app, 35);
        SPUtils.setPadding(app, 12);
        launchWith(15);
        menu().findViewById(R.id.floatTv).performClick();
        View fl = window(R.id.closeImg), play = fl.findViewById(R.id.imgPlay), sv = fl.findViewById(R.id.scrollView);
        TextView tv = fl.findViewById(R.id.contentTv);
        assertEquals(0.65f, fl.findViewById(R.id.textLayout).getAlpha(), 0.001);
        assertEquals(0.12f, tv.getLetterSpacing(), 0.001);
        assertEquals(script, text(tv));
        assertEquals(Color.parseColor("#586CFF"), ((ColorDrawable) fl.findViewById(R.id.textLayout).getBackground()).getColor());
        fl.findViewById(R.id.setImg).performClick();
        // The settings panel opens as its own window and is found by resetTv.
        View set = window(R.id.resetTv);
        seek(set, 12, 10);
        pick(set, R.id.colorLayout, 3);
        // Font 12 and speed 10 apply to the floating text at once and are also stored.
        assertEquals(12f, tv.getTextSize(), 0.01);
        assertEquals(Color.parseColor("#FF5858"), tv.getCurrentTextColor());
        assertEquals(12, AppUtil.getFontSize());
        assertEquals(10, SPUtils.getSpeedSize(app));
        // Each scroll change records its thread. The set of recorded threads must be exactly the
        // main looper's thread, and main.disposable holds the float's scroll.
        List<Thread> scrolledOn = new ArrayList<>();
        sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrolledOn.add(Thread.currentThread()));
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        idleFor(4000);
        waitFor("the float's end", () -> main.disposable != null && main.disposable.isDisposed());
        assertTrue(sv.getScrollY() > 0);
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), new HashSet<>(scrolledOn));
        // Reset puts the scroll back to 0 and shows play again.
        fl.findViewById(R.id.resetImg).performClick();
        assertEquals(0, sv.getScrollY());
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // Closing while playing removes both windows. Four more seconds later the scroll view is
        // still at 0, so closing also stops the scrolling.
        fl.findViewById(R.id.closeImg).performClick();
        assertNull(window(R.id.closeImg));
        assertNull(window(R.id.resetTv));
        idleFor(4000);
        settle();
        assertEquals(0, sv.getScrollY());
        // Two taps followed by one close leave no window, so the second tap does not leave a
        // second float open.
        menu().findViewById(R.id.floatTv).performClick();
        menu().findViewById(R.id.floatTv).performClick();
        window(R.id.closeImg).findViewById(R.id.closeImg).performClick();
        assertNull(window(R.id.closeImg));
    }
}
