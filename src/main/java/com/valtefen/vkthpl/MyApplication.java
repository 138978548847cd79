/*
 * Application subclass that only runs the default startup.
 */
package com.valtefen.vkthpl;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
