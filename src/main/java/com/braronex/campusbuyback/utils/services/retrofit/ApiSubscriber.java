package com.braronex.campusbuyback.utils.services.retrofit;

import com.garrefen.request.core.RetrofitSubscriber;

/**
 * The subscriber every RestClient call takes; its interceptor is the one the call's client uses.
 */
public class ApiSubscriber<T> extends RetrofitSubscriber<T> {
}
