/*
 * Rx subscriber that logs completion, errors and each emitted item along with the endpoint of its
 * own LoggingInterceptor, which the constructor creates. The endpoint stays null until that
 * interceptor is passed to ApiClient.createService, which sets it. Subclasses can override the
 * callbacks to handle results.
 */
package com.garrefen.request.core;

import android.util.Log;

import rx.Subscriber;

public class RetrofitSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "d";


    private ApiClient.LoggingInterceptor interceptor;

    public RetrofitSubscriber() {
        RequestLog.debug(TAG, "new RetrofitSubscriber");
        interceptor = new ApiClient.LoggingInterceptor();
    }

    @Override
    public void onCompleted() {
        RequestLog.debug(TAG, "onCompleted " + getInterceptor().getEndPoint());
    }

    @Override
    public void onError(Throwable e) {
        String tag = RetrofitSubscriber.TAG;
        String message = "onError " + getInterceptor().getEndPoint()
                +" "+e;
        if (tag != null && message != null) {
            Log.e("KR/" + tag, message);
        } else {
            Log.e("E/KR/" + tag, "[2] msg " + message);
        }
        e.printStackTrace();
    }

    @Override
    public void onNext(T responseObj) {
        RequestLog.debug(TAG, "onNext " + getInterceptor().getEndPoint()
                +" "+responseObj);

    }

    public ApiClient.LoggingInterceptor getInterceptor() {
        return interceptor;
    }
}
