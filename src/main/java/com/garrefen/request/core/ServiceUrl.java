package com.garrefen.request.core;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Splits a URL into base, host, path and query strings. An unparseable URL leaves them empty and
 * the query as "?". When the system property backend.url is set (e.g. "http://127.0.0.1:8080"),
 * it replaces the URL's scheme://host[:port] and the path is kept.
 */
public class ServiceUrl {
    protected static final String TAG = "e";

    private String baseURL, basePathURL, baseHostURL, queryURL;
    private String rawUrl;

    private URL uri;

    public ServiceUrl(String url){
        String backend = System.getProperty("backend.url");
        this.rawUrl = backend == null ? url : url.replaceFirst("^[^:/?#]+://[^/?#]*", backend);

        // The input is percent-decoded before parsing, so "%2F" becomes "/" and "+" becomes a
        // space.
        this.uri = decodeUrl();

        this.baseURL = getURI() != null ? getURI().getProtocol() + "://" + getURI().getAuthority()  + getURI().getPath() + "/" : "";
        this.baseHostURL = getURI() != null ? getURI().getProtocol() + "://" + getURI().getHost() : "";

        this.basePathURL = getURI() != null ? getURI().getPath() : "";

        // Always starts with "?"; it is "?" alone when there is no query.
        this.queryURL = "?" + (getURI() != null && getURI().getQuery() != null ? getURI().getQuery() : "");
    }

    private URL decodeUrl() {
        try{
            return new URL(URLDecoder.decode(rawUrl, "UTF-8"));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Method to validate that the passed url is a URL
     */
    public final boolean isValid() {
        // Valid only when the raw string is non-blank and it parsed as a URL.
        return this.getURL() != null
                && !this.getURL().trim().isEmpty()
                && this.getURI() != null;
    }

    public URL getURI() {
        return uri;
    }

    public String getURL() {
        return rawUrl;
    }

    public String getBaseURL() { return baseURL; }

    public String getBaseHostURL() { return baseHostURL; }

    public String getBasePathURL() { return basePathURL; }

    public String getQueryURL() { return queryURL; }

}
