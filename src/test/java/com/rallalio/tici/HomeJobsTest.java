/*
 * Drives the home screen through the app's real start and checks its results on screen, in the
 * database and in toasts. Each test starts from launch or SplashActivity and acts through view
 * clicks. The private helpers reach the list's adapter, its laid-out rows, tagged dialog
 * fragments, the script table read straight from TiCiDatabase, and the login preferences. Save and
 * delete results are read back both from the adapter and from the database.
 */
package com.rallalio.tici;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.tici.adapter.HomeAdapter;
import com.rallalio.tici.bean.HomeBean;
import com.rallalio.tici.dao.TiCiDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

public class HomeJobsTest extends AppTestBase {

    @Test // jobs 1, 3: splash for 3 s, then the seeded welcome script under the banner, version text
    public void launchShowsWelcomeScript() {
        // A splash left with back and destroyed before its delay ends must start nothing, even
        // after the full 3000 ms has passed.
        SplashActivity left = start(SplashActivity.class, null);
        left.onBackPressed();
        destroy(left);
        idleFor(3000);
        assertNull(shadowOf(left).peekNextStartedActivity());
        SplashActivity s = start(SplashActivity.class, null);
        // The boundary is exact: at 2999 ms nothing has started, and one more millisecond starts
        // MainActivity.
        idleFor(2999);
        assertNull(shadowOf(s).peekNextStartedActivity());
        idleFor(1);
        MainActivity m = follow(s, MainActivity.class);
        assertTrue(s.isFinishing());
        settle();
        HomeAdapter a = list(m);
        // Two items of different view types: the banner and the single seeded script, which
        // getItem(0) returns.
        assertEquals(2, a.getItemCount());
        assertNotEquals(a.getItemViewType(0), a.getItemViewType(1));
        assertEquals("欢迎使用", a.getItem(0).getTitle());
        assertEquals("V24.06.18", text(m, R.id.tvVersion));
        assertNotNull(dialogView(m, "dialog"));
    }

    @Test // job 2: links open the server's pages; decline closes and it shows again; agree ends it
    public void agreementDialog() {
        MainActivity m = launch();
        TextView tv = dialogView(m, "dialog").findViewById(R.id.tv_content);
        Spanned t = (Spanned) tv.getText();
        // The first two clickable spans are taken to be the agreement link and then the privacy
        // link, matching the pages array.
        ClickableSpan[] links = t.getSpans(0, t.length(), ClickableSpan.class);
        String[] pages = {"agreement", "privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tv);
            WebView w = follow(m, H5Activity.class).findViewById(R.id.webView);
            // For example, the agreement span loads api.host plus pages/agreement.html, so the
            // page comes from the server started in AppTestBase.
            assertEquals(System.getProperty("api.host") + "pages/" + pages[i] + ".html",
                    shadowOf(w).getLastLoadedUrl());
        }
        dialogView(m, "dialog").findViewById(R.id.tv_cancel).performClick();
        assertTrue(m.isFinishing());
        m = launch();
        dialogView(m, "dialog").findViewById(R.id.tv_sure).performClick();
        // After agreeing once, a fresh launch no longer shows the dialog, so the choice is kept
        // across launches.
        assertNull(dialogView(launch(), "dialog"));
    }

    @Test // job 4: not logged in -> login dialog; logged in -> editor once; after a save -> VIP centre
    public void addScriptGate() {
        MainActivity m = launch();
        // Logged out, the add button shows the login dialog, an LDialog, and starts no activity.
        m.findViewById(R.id.imgAdd).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LDialog && d.isShowing());
        assertNull(shadowOf(m).peekNextStartedActivity());
        login(m);
        save(add(m), "t", "c");
        m.findViewById(R.id.imgAdd).performClick();
        follow(m, VipCenterActivity.class);
    }

    @Test // job 5: both fields required; uuid 0 inserts now on top; item/edit icon open it; save updates that row
    public void editAndSave() throws Exception {
        MainActivity m = launch();
        login(m);
        EditActivity e = add(m);
        save(e, "", "");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        save(e, "T", "");
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // Neither refused save has inserted anything: only the seeded script is in the table.
        assertEquals(1, rows(m).size());
        save(e, "T", "C");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(e.isFinishing());
        // Pause and resume are driven as on a return from the editor, before the list is read
        // again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(m);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
        HomeBean top = list(m).getItem(0);
        // Three items: the banner, the new script on top, and the welcome script.
        assertEquals(3, list(m).getItemCount());
        assertEquals("T", top.getTitle());
        // The stored time uses the yyyy-MM-dd HH:mm:ss format and must fall within 60 seconds of
        // now, showing the insert took the current time.
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(top.getTime()).getTime();
        assertTrue(Math.abs(at - System.currentTimeMillis()) < 60000);
        row(m, 0).performClick();
        e = follow(m, EditActivity.class);
        assertEquals("T", text(e, R.id.titleEdit));
        assertEquals("C", text(e, R.id.contentEdit));
        row(m, 0).findViewById(R.id.editImg).performClick();
        save(follow(m, EditActivity.class), "T2", "C2");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<HomeBean> r = rows(m);
        // Still two rows, and the top one keeps its uuid, so the save updated that row instead of
        // inserting a new one.
        assertEquals(2, r.size());
        assertEquals(top.uuid, r.get(0).uuid);
        assertEquals("T2C2", r.get(0).getTitle() + r.get(0).getContent());
    }

    @Test // job 6: cancel keeps the row; confirm deletes it and the emptied list is seeded again
    public void deleteScript() {
        MainActivity m = launch();
        long id = list(m).getItem(0).uuid;
        row(m, 0).findViewById(R.id.deleteImg).performClick();
        dialogView(m, "delete").findViewById(R.id.cancelButton).performClick();
        assertEquals(id, rows(m).get(0).uuid);
        row(m, 0).findViewById(R.id.deleteImg).performClick();
        dialogView(m, "delete").findViewById(R.id.sureButton).performClick();
        HomeBean w = list(m).getItem(0);
        assertEquals(2, list(m).getItemCount());
        assertEquals("欢迎使用", w.getTitle());
        // The emptied table is seeded again, so the welcome title comes back under a new uuid.
        assertNotEquals(id, w.uuid);
    }

    @Test // job 19: first back shows the exit hint, an immediate second one finishes
    public void backTwiceExits() {
        MainActivity m = launch();
        m.onBackPressed();
        assertEquals(m.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    private static HomeAdapter list(MainActivity m) {
        return (HomeAdapter) ((RecyclerView) m.findViewById(R.id.recycleView)).getAdapter();
    }

    private static View row(MainActivity m, int i) {
        RecyclerView rv = m.findViewById(R.id.recycleView);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Adapter position 0 is the banner, so script i sits at position i + 1.
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static View dialogView(MainActivity m, String tag) {
        DialogFragment f = dialog(m, tag);
        // Returns null when no fragment has that tag, so tests can assert that a dialog is absent.
        return f == null ? null : f.requireView();
    }

    private static List<HomeBean> rows(Context c) {
        // Reads the table directly, independent of what the adapter currently shows.
        return TiCiDatabase.getInstance(c).getTiCiDao().getTiCiList();
    }

    private static void login(Context c) {
        // Writes the three values that SPUtils.isLogin, getUid and getAccessToken are read from
        // elsewhere, without any server call.
        SPUtils.setHasLogin(c, true);
        SPUtils.setAccessToken(c, "token");
        SPUtils.setUid(c, 1);
    }

    private EditActivity add(MainActivity m) {
        m.findViewById(R.id.imgAdd).performClick();
        return follow(m, EditActivity.class);
    }

    private static void save(EditActivity e, String title, String content) {
        ((TextView) e.findViewById(R.id.titleEdit)).setText(title);
        ((TextView) e.findViewById(R.id.contentEdit)).setText(content);
        e.findViewById(R.id.saveTv).performClick();
    }
}
