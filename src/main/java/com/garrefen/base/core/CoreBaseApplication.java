/*
 * After the framework's own setup, turns on ButterKnife debug logging and starts Fabric with
 * Crashlytics before any activity is created.
 */
package com.garrefen.base.core;

import android.support.multidex.MultiDexApplication;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CoreBaseApplication extends MultiDexApplication {
        private static String logTag = CoreBaseApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        ButterKnife.setDebug(true);

        // Initialize Fabric with Crashlytics.
        Fabric.with(this, new Crashlytics());
    }
}
