/*
 * Keeps the application context statically for callers without a Context; context() is null until
 * onCreate runs.
 */
package com.talsaro.common.uibase;

import android.app.Application;
import android.content.Context;

public class ShadowApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context context() {
        return context;
    }
}
