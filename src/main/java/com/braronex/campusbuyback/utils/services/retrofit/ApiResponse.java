package com.braronex.campusbuyback.utils.services.retrofit;

/**
 * Base of the responses ObjectCache stores. A new instance is empty until the cache fills it;
 * the flag is transient, so it is never written with the JSON.
 */
public class ApiResponse {
    private transient boolean empty = true;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
