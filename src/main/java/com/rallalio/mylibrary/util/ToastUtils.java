package com.rallalio.mylibrary.util;

import android.widget.Toast;

import com.rallalio.mylibrary.MyLibraryApp;

/**
 * Short toasts on the application context, shown from the main thread.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyLibraryApp.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
