package com.garrefen.base.core;

import android.os.Bundle;

/**
 * Base between CoreBaseActivity and the app's activities: a public tag for logging, the screen
 * kind the subclass decides, initViews handed to the setup hook the subclass overrides, and
 * recreation and app-finish taken from the activity's own state.
 */
public abstract class BaseActivity extends CoreBaseActivity {
    public final String tag = debugTag;

    public abstract boolean isMainScreen();
    public abstract boolean isSplashScreen();

    // Activities name their setup hook in one of these ways and override only that one.
    public void initContent(Bundle savedInstanceState) {}
    public void setupContent(Bundle savedInstanceState) {}
    public void initialize(Bundle savedInstanceState) {}
    public void initFragment(Bundle savedInstanceState) {}

    @Override
    public void initViews(Bundle savedInstanceState) {
        initContent(savedInstanceState);
        setupContent(savedInstanceState);
        initialize(savedInstanceState);
        initFragment(savedInstanceState);
    }

    @Override
    public boolean isRecreating() {
        return isChangingConfigurations();
    }

    @Override
    public boolean isFinishingApp() {
        return isFinishing() && isTaskRoot();
    }
}
