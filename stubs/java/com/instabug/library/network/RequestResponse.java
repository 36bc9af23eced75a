// Stands in for the survey SDK's RequestResponse: the status code of a finished request.
package com.instabug.library.network;

public final class RequestResponse {

    private final int responseCode;

    RequestResponse(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
