package com.rallalio.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.rallalio.mylibrary.MyLibraryApp;

/**
 * Short toasts on the application context. Safe to call from any thread: off the main thread the
 * toast is posted to it.
 */
public class ToastUtils {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg) || MyLibraryApp.getApplication() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyLibraryApp.getApplication(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyLibraryApp.getApplication(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
