// Stand-in for MMKV (com.tencent.mmkv.MMKV). The served library needs its native code, built for
// Android's libc, which cannot load on a JVM. Written from this project's callers: a key-value
// store kept as a properties file under the app's files dir, written on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Values are stored as text in {@code <filesDir>/mmkv/mmkv.default}.
 */
public class MMKV {

    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Sets up the store in the app's files dir and returns that dir. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        defaultInstance = new MMKV(new File(dir, "mmkv.default"));
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        return defaultInstance;
    }

    public synchronized boolean encode(String key, int value) {
        values.setProperty(key, Integer.toString(value));
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String text = values.getProperty(key);
        return text == null ? defaultValue : Integer.parseInt(text);
    }
}
