/*
 * Base for the app's portrait-only activities. onCreate fixes the orientation, sets the subclass's
 * layout, binds ButterKnife, keeps the layout's root view and then calls initViews, and every
 * lifecycle callback is logged under the subclass's tag. Three static flags are shared by all
 * instances and track app-level state: onBackPressed marks a back exit, onWindowFocusChanged
 * records focus, onStop marks the app as gone to background when no window has focus, and the next
 * onStart clears that mark. isRecreating and isFinishingApp let subclasses decide whether
 * onDestroy requests garbage collection.
 */
package com.garrefen.base.core;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class CoreBaseActivity extends AppCompatActivity {
    /**
     * Calls the subclass's getDebugTag during construction, before the subclass's own fields are
     * assigned, so the tag has to come from constants.
     */
    public final String debugTag = getDebugTag();
    /**
     * True from onPause or onStop until the next onResume.
     */
    protected boolean paused = false;
    /**
     * Static, so it is shared across every activity; a back press sets it unless the activity is
     * recreating, and the next focus loss clears it.
     */
    public static boolean exitingByBack = false;

    public static boolean windowFocused =  false;
    /**
     * Set by onStop when no window has focus, for example after Home is pressed; the next onStart
     * of any subclass clears it and logs the return to foreground.
     */
    public static boolean appWentToBg =  false;

    // The <View> abstract Class representing UI Elements
    protected ViewGroup rootView;

    // Allow vector drawables to be loaded from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public abstract String getDebugTag();
    public abstract int getLayoutResourceID();
    public abstract void initViews(Bundle savedInstanceState);
    public abstract boolean isRecreating();
    public abstract boolean isFinishingApp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.debug(debugTag, "DeviceConfiguration has been called.");
        // Requested before super.onCreate so the activity starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        DebugLog.debug(debugTag, "onCreate has been called.");

        CoreBaseActivity currentActivity = getCurrentActivity();
        int layoutResourceID = getLayoutResourceID();

        DebugLog.debug(debugTag, "setContentView has been called.");
        super.setContentView(layoutResourceID);
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout.
        ButterKnife.bind(this);

        // android.R.id.content holds the inflated layout as its first child; if the lookup fails,
        // the stack trace is printed and rootView stays null.
        try {
            // Read passed Layout
            rootView = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last, so the subclass sees bound views and rootView.
        initViews(savedInstanceState);
    }

    public ViewGroup getRoot(){
        return this.rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DebugLog.debug(debugTag, "onCreateOptionsMenu has been called. menu " + menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DebugLog.debug(debugTag, "onOptionsItemSelected has been called. item " + item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if(!isRecreating()){
            exitingByBack = true;
        }
        DebugLog.debug(debugTag, "onBackPressed " + exitingByBack + " " + getLocalClassName());
        super.onBackPressed();
    }

    @Override
    public void onStateNotSaved() {
        super.onStateNotSaved();
        DebugLog.debug(debugTag, "onStateNotSaved has been called.");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DebugLog.debug(debugTag, "onSaveInstanceState has been called.");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        DebugLog.debug(debugTag, "onRestoreInstanceState has been called.");
    }


    @Override
    public void onStart() {
        super.onStart();
        DebugLog.debug(debugTag, "onStart has been called.");

        DebugLog.debug(debugTag, "onStart isAppWentToBg " + appWentToBg);
        if(appWentToBg){
            appWentToBg = false;
            DebugLog.info(debugTag, "App is in foreground");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DebugLog.debug(debugTag, "onRestart has been called.");
    }


    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug(debugTag, "onResume has been called.");
        this.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug(debugTag, "onPause has been called.");
        this.paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.debug(debugTag, "onStop has been called.");
        this.paused = true;

        // After a Home press focus was already lost, so this is false; after a back press
        // onWindowFocusChanged has forced it to true, so leaving by back does not count as going
        // to background.
        if(!windowFocused){
            appWentToBg = true;
            DebugLog.info(debugTag, "App is Going to Background");
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.debug(debugTag, "onDestroy has been called.");
        // Garbage collection is requested only for a plain destroy, not when the subclass reports
        // recreation or app exit.
        if(!isRecreating() && !isFinishingApp()) {
            try{
                DebugLog.debug(debugTag, "System.gc has been called.");
                System.gc();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        DebugLog.debug(debugTag, "onActivityResult has been called.");

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugLog.debug(debugTag, "onLowMemory has been called.");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DebugLog.debug(debugTag, "onWindowFocusChanged has been called. hasFocus " + hasFocus);


        if(hasFocus){
            CoreBaseActivity currentActivity = getCurrentActivity();
        }
        windowFocused = hasFocus;

        // Trace for a back press: onBackPressed sets exitingByBack, the window then loses focus,
        // and this branch clears the flag and sets windowFocused to true, so the following onStop
        // leaves appWentToBg false.
        if(exitingByBack && !hasFocus){
            exitingByBack = false;
            windowFocused = true;
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.info(debugTag, "onNewIntent " + intent);
    }

    public CoreBaseActivity getCurrentActivity() {
        return this;
    }
}
