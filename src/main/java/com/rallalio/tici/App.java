/*
 * Keeps a static reference to the application and initializes the shared library and MMKV when the
 * process starts.
 */
package com.rallalio.tici;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.rallalio.mylibrary.MyLibraryApp;

public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MyLibraryApp.init(this);
        MMKV.initialize(this);
    }

    public static App getInstance() {
        return instance;
    }
}
