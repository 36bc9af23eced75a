package com.braronex.campusbuyback.utils.helpers;

import android.net.Uri;

import com.garrefen.base.core.DebugLog;
import com.garrefen.request.core.ServiceUrl;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class UrlFixer {
    public static final String TAG = "c";

    /**
     * Rewrites a URL String to https and properly encodes its path slugs and query.
     *
     * @param url String
     * @return String URL
     */
    public static String fixUrl(String url) {
        try {
            if (url == null || url.trim().isEmpty()) {
                // Blank input becomes a placeholder host, so the result is never empty.
                url = "http://noimage";
            }
            // Replaces every "http:" occurrence, including any inside the path or query.
            url = url.replace("http:", "https:");
            // Decoding first keeps encoded input from being encoded twice. For example, "a%20b"
            // decodes to "a b" and is encoded back to "a%20b".
            URL u = new URL(URLDecoder.decode(url.replace("+", "%2B"), "UTF-8"));
            String path = "";
            if (u.getPath() != null) {
                String[] pathArr = u.getPath().split("/");
                for(int i = 0; i < pathArr.length; i++) {
                    try {
                        // A leading empty segment adds nothing, so path has no leading slash. One
                        // is added when the URL is rebuilt.
                        path += (path.isEmpty() ? "" : "/") + Uri.encode(pathArr[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (path.isEmpty())
                    path = u.getPath().replaceFirst("^/", "");
            } else {
                path = u.getPath();
            }
            try {
                // Port and fragment are dropped. Uri.encode on the whole query keeps "=" and "&"
                // as separators.
                url = u.getProtocol() + "://" + u.getHost() + "/" + path +
                        (u.getQuery() != null ? "?" + Uri.encode(u.getQuery(), "=&") : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like every call, image hosts follow the backend.url setting (see ServiceUrl).
        url = new ServiceUrl(url).getURL();
        DebugLog.info(TAG, "fixUrl " + url);
        // On failure, whatever has been rewritten so far is returned.
        return url;
    }
}
