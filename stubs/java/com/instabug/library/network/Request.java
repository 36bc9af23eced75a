// Stands in for the survey SDK's network Request: a URL and an HTTP method.
package com.instabug.library.network;

public final class Request {

    public enum RequestMethod {
        Get
    }

    final String url;
    final NetworkManager.RequestType type;
    RequestMethod method = RequestMethod.Get;

    public Request(String url, NetworkManager.RequestType type) {
        this.url = url;
        this.type = type;
    }

    public void setRequestMethod(RequestMethod method) {
        this.method = method;
    }
}
