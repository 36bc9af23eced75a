// Stands in for the survey SDK's NetworkManager: runs a request over HttpURLConnection when subscribed.
package com.instabug.library.network;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public final class NetworkManager {

    public enum RequestType {
        NORMAL
    }

    public Observable<RequestResponse> doRequest(final Request request) {
        return Observable.fromCallable(new Callable<RequestResponse>() {
            @Override
            public RequestResponse call() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                try {
                    connection.setRequestMethod(request.method.name().toUpperCase());
                    return new RequestResponse(connection.getResponseCode());
                } finally {
                    connection.disconnect();
                }
            }
        });
    }
}
