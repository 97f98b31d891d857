package com.rallalio.mylibrary;

import android.app.Application;

/**
 * Keeps the host Application so library code (toasts, the header interceptor) can reach a
 * Context without one being passed in. init must run before any of that code.
 */
public class MyLibraryApp {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
