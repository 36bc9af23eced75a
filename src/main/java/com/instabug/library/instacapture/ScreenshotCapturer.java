/*
 * Keeps one shared capturer that holds the current activity, a screenshot taker and a map from
 * each waiting callback to the Single that will produce its bitmap, and runs those captures one at
 * a time. getInstance creates the instance on the first call and later only swaps the activity.
 * processNextCapture subscribes to one map entry on the computation scheduler and, when it emits
 * or fails, reports to the callback, drops the entry and calls itself again, so the map drains one
 * capture after another. Nothing here adds to pendingCaptures, so callers fill it and then call
 * processNextCapture.
 */
package com.instabug.library.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.instacapture.callback.ScreenshotCallback;
import com.instabug.library.instacapture.screenshot.ScreenshotTaker;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScreenshotCapturer {

    /**
     * Null when no activity was available at creation time; getInstance tries to build it again on
     * later calls.
     */
    public ScreenshotTaker screenshotTaker;

    public ActivityRef activityRef;

    /**
     * Keyed by callback, so putting the same callback twice replaces its earlier pending Single.
     */
    public Map<ScreenshotCallback, Single<Bitmap>> pendingCaptures;

    private static ScreenshotCapturer instance;

    /**
     * Set when a capture starts and cleared in both result handlers, so at most one Single is
     * subscribed at a time.
     */
    private final AtomicBoolean captureInProgress = new AtomicBoolean(false);

    private ScreenshotCapturer(Activity activity) {
        activityRef = new ActivityRef();
        activityRef.setActivity(activity);
        // createScreenshotTaker reads activityRef, so the activity has to be set on the line above
        // first.
        screenshotTaker = createScreenshotTaker();
        pendingCaptures = new HashMap<>();
    }

    /**
     * @param activity current activity to capture from
     * @return ScreenshotCapturer instance
     */
    public static ScreenshotCapturer getInstance(Activity activity) {
        // The class lock keeps two first callers from each creating an instance.
        synchronized (ScreenshotCapturer.class) {
            if (instance == null) {
                instance = new ScreenshotCapturer(activity);
            } else {
                // Later callers swap the held activity; a taker is built only if none exists yet.
                instance.activityRef.setActivity(activity);
                if (instance.screenshotTaker == null) {
                    instance.screenshotTaker = instance.createScreenshotTaker();
                }
            }
        }

        return instance;
    }

    /**
     * process next capture if any.
     */
    public void processNextCapture() {
        // compareAndSet flips false to true in one step, so a call made while a capture is running
        // sees true and returns without starting another.
        if (pendingCaptures.size() > 0 && captureInProgress.compareAndSet(false, true)) {
            // HashMap key order is not insertion order, so the entry picked is not necessarily the
            // oldest one added.
            final ScreenshotCallback callback = (ScreenshotCallback) pendingCaptures.keySet().toArray()[0];
            pendingCaptures.get(callback)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (callback != null) {
                                callback.onSuccess((Bitmap) o);
                            }
                            // Removing the entry before the recursive call keeps this callback
                            // from being picked again, and clearing the flag first lets that
                            // call's compareAndSet succeed.
                            pendingCaptures.remove(callback);
                            captureInProgress.set(false);
                            processNextCapture();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The failure path does the same cleanup as the success path, so one
                            // failed capture does not stop the rest of the map from being
                            // processed.
                            InstabugSDKLogger.e(ScreenshotCapturer.class, "Screenshot capture failed", (Throwable) o);
                            if (callback != null) {
                                callback.onFailure((Throwable) o);
                            }
                            pendingCaptures.remove(callback);
                            captureInProgress.set(false);
                            processNextCapture();
                        }
                    });

        }
    }

    /**
     * Create ScreenshotTaker instance if an activity is available
     *
     * @return instance of ScreenshotTaker, or null when there is no activity
     */
    public ScreenshotTaker createScreenshotTaker() {
        Activity activity = activityRef.getActivity();
        if (activity == null) {
            InstabugSDKLogger.e(ScreenshotCapturer.class, "Is your activity running?");
            return null;
        }

        return new ScreenshotTaker();
    }
}
