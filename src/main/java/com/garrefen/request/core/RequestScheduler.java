package com.garrefen.request.core;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;

/**
 * Subscribes request observables after a short delay posted on the main thread.
 */
public class RequestScheduler {

    protected static final String TAG = "b";

    /**
     * Posts a delayed subscription of the given subscriber to the observable.
     *
     * @param observable the request to subscribe to
     * @param subscriber the subscriber receiving the results
     */
    public static <T> void execute(final Observable observable, final RetrofitSubscriber<T> subscriber) {

        // Fixed delay in milliseconds; the runnable runs no sooner than 250 ms after this call.
        final int mInitialRequestDelay = 250;

        // Posted to the main looper, so callers on any thread get the runnable run on the main
        // thread once the delay has passed.
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        observable
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                    }
                },
                mInitialRequestDelay
        );
    }

}
