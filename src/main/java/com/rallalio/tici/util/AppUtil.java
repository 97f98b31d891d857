/*
 * Static helpers: formats second-based timestamps as dates, copies text to the clipboard, keeps a
 * font-size setting in the default MMKV store, and turns percents into fractions.
 */
package com.rallalio.tici.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {
    /**
     * getFontSize and setFontSize share this key, so a stored size persists in MMKV across app
     * restarts.
     */
    private static final String KEY_FONT_SIZE = "fontSize";
    // The settings resets (TiCiSetDialog, MainActivity) write their own literal 29, the same value.
    private static final int DEFAULT_FONT_SIZE = 29;

    /**
     * @param time unix time in seconds, e.g. vip_due_time
     * @return the date as "yyyy-MM-dd"
     */
    public static String formatTime(long time) {
        // Uses the device's default time zone and locale, so the same timestamp can print as
        // different days on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Multiplying by 1000L in long arithmetic converts seconds to milliseconds without int
        // overflow; for example, 86400 becomes 86400000 ms, which is 1970-01-02 in UTC.
        return simpleDateFormat.format(new Date(time * 1000L));
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyTxt(Context context, String txt) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, the copy is skipped silently.
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", txt));
    }

    public static int getFontSize() {
        // Returns 29 until setFontSize has stored a value.
        return MMKV.defaultMMKV().decodeInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public static void setFontSize(int fontSize) {
        MMKV.defaultMMKV().encode(KEY_FONT_SIZE, fontSize);
    }

    /**
     * 百分比转成0..1的小数，例如30 -> 0.3
     */
    public static float intToFloat(int percent) {
        // No clamping is applied: 150 gives 1.5 and -10 gives -0.1.
        return percent * 0.01f;
    }
}
