/*
 * createService builds a Retrofit service over an OkHttp client with ten-minute connect, read and
 * write timeouts, RxJava call adaptation, Gson conversion and a LoggingInterceptor. It creates a
 * fresh interceptor when none is passed and tags it with the endpoint URL. The interceptor logs
 * each request and response through RequestLog, buffering the response body so it can be logged
 * and still read by Retrofit's converter. It also keeps the latest request, response, headers,
 * body text and timing in fields that callers can read after the call, such as a
 * RetrofitSubscriber holding the same interceptor.
 */
package com.garrefen.request.core;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit services backed by an OkHttp client with a logging interceptor.
 */
public class ApiClient
{
    public static final String TAG = "c";

    /**
     * url must be non-null, because its string becomes the interceptor's endpoint and log tag
     * suffix; base_url goes to Retrofit, which rejects a base URL whose path does not end in a
     * slash.
     */
    public static <T> T createService(Class<T> serviceClass, String base_url, URL url, LoggingInterceptor interceptor) {
        if(interceptor == null)
            interceptor = new LoggingInterceptor();

        interceptor.setEndPoint(url.toString());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        TimeUnit firstUnit = TimeUnit.MINUTES;
        if (firstUnit == null) {
            throw new NullPointerException("unit == null");
        }
        // Ten minutes is 600,000 ms, which lies inside the int range and is non-zero, so neither
        // check fires; the read and write timeouts below repeat the same computation.
        long firstTimeoutMillis = firstUnit.toMillis(10L);
        if (firstTimeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (firstTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        clientBuilder.connectTimeout(firstTimeoutMillis, TimeUnit.MILLISECONDS);

        TimeUnit secondUnit = TimeUnit.MINUTES;
        if (secondUnit == null) {
            throw new NullPointerException("unit == null");
        }
        long secondTimeoutMillis = secondUnit.toMillis(10L);
        if (secondTimeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (secondTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        clientBuilder.readTimeout(secondTimeoutMillis, TimeUnit.MILLISECONDS);

        TimeUnit thirdUnit = TimeUnit.MINUTES;
        if (thirdUnit == null) {
            throw new NullPointerException("unit == null");
        }
        long thirdTimeoutMillis = thirdUnit.toMillis(10L);
        if (thirdTimeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (thirdTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        clientBuilder.writeTimeout(thirdTimeoutMillis, TimeUnit.MILLISECONDS);

        // Registered as an application interceptor, so it runs once per call and sees the request
        // before OkHttp adds its own headers.
        clientBuilder.addInterceptor(interceptor);
        OkHttpClient okHttpClient = clientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        builder.baseUrl(base_url);
        Retrofit retrofit = builder.build();

        return retrofit.create(serviceClass);
    }

    /**
     * One instance serves every call made through its client, and each intercept overwrites the
     * request, response, timing and body fields, so a reader sees the most recent call.
     */
    public static final class LoggingInterceptor implements Interceptor {

        protected static final Charset UTF8 = Charset.forName("UTF-8");

        public Response response;

        // Interceptor holders
        public Request request;
        protected RequestBody requestBody;
        public long requestStartNanos;
        protected Headers requestHeaders;
        /**
         * Keyed by header name as sent; a repeated header keeps its last value, and entries from
         * earlier calls remain unless the same name is sent again.
         */
        private HashMap<String, String> requestHeaderMap = new HashMap<>();

        public long durationMs;

        // Response holders
        protected ResponseBody responseBody = null;
        public long responseBodyLength;
        protected Headers responseHeaders;
        /**
         * Keyed by the lowercased header name, so "Set-Cookie" becomes "set-cookie", and a
         * repeated header keeps only its last value.
         */
        private HashMap<String, String> responseHeaderMap = new HashMap<>();

        // Full Body
        private String fullBody = null;

        protected boolean hasBody;

        protected String endPoint;

        public final void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public final String getEndPoint() {
            return endPoint;
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            request = chain.request();

            this.requestBody = this.request.body();
            this.hasBody = this.requestBody != null;

            Connection connection = chain.connection();
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

            logLine("--> " + request.method() + ' ' + request.url() + ' ' + protocol);

            if (this.hasBody) {
                if (this.requestBody.contentType() != null) {
                    logLine("Content-Type: " + this.requestBody.contentType());
                }
                // contentLength returns -1 when the size is unknown, and then no length line is
                // logged.
                if (this.requestBody.contentLength() != -1) {
                    logLine("Content-Length: " + this.requestBody.contentLength());
                }
            }

            // Request Zone
            // Read Request Headers
            this.requestHeaders = request.headers();
            int rh_count = this.requestHeaders.size();
            for (int i = 0; i < rh_count; i++) {
                String name = this.requestHeaders.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name) ) {
                    logLine(name + ": " + this.requestHeaders.value(i));
                }

                try {
                    this.requestHeaderMap.put(name, requestHeaders.value(i) );
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // There are three endings: no body; an encoded body, such as gzip, which is not
            // printed; or a body copied into a buffer through writeTo and printed in its charset,
            // UTF-8 when the content type names none.
            if (!hasBody) {
                logLine("--> END " + this.request.method());
            } else if (isEncoded(this.request.headers())) {
                logLine("--> END " + this.request.method() + " (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                this.requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = this.requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                logLine("");
                logLine(buffer.readString(charset));

                logLine("--> END " + this.request.method() + " (" + this.requestBody.contentLength() + "-byte body)");
            }

            // The clock starts after request logging, so durationMs covers only the call until the
            // response returns; for example, 1,500,000,000 ns elapsed gives 1500 ms.
            this.requestStartNanos = System.nanoTime();

            //Assign response as null;
            response = null;
            response = chain.proceed(request);

            this.durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.requestStartNanos);

            this.responseBody = response.body();
            // -1 means an unknown length, as with a chunked body; only an explicit 0 skips the
            // fullBody capture below.
            long bodyLength = this.responseBody.contentLength();
            if (bodyLength != -1L) {
                String bodySize = bodyLength + "-byte";
            }

            logLine("<-- " + response.protocol() + ' ' + response.code() + ' ' + response.request().url() + " (" + this.durationMs + "ms" + ')');

            // Response Zone
            // Read Response Headers
            this.responseHeaders = response.headers();
            int count = this.responseHeaders.size();
            for (int i = 0; i < count; i++) {
                try{
                    logLine(this.responseHeaders.name(i).toLowerCase() + ": " + this.responseHeaders.value(i));
                    this.responseHeaderMap.put(this.responseHeaders.name(i).toLowerCase(), this.responseHeaders.value(i));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            // HttpHeaders.hasBody is false for a HEAD request and for statuses that carry no body,
            // such as 204.
            if (!HttpHeaders.hasBody(response)) {
                logLine("<-- END HTTP");
            } else if (isEncoded(response.headers())) {
                logLine("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = this.responseBody.source();
                // Reading the whole body into the source's buffer leaves it unconsumed, and
                // cloning before readString keeps it there, so Retrofit's converter still reads
                // the full body afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.

                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = this.responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        logLine("");
                        logLine("Couldn't decode the response body; charset is likely malformed.");
                        logLine("<-- END HTTP");

                        // With an unsupported charset, the response is returned without setting
                        // fullBody or responseBodyLength.
                        return response;
                    }
                }

                if (bodyLength != 0L) {
                    this.fullBody = buffer.clone().readString(charset);
                    logLine("--> fullBody");

                    logLine(this.fullBody);
                }

                // Size of the buffered body in bytes; the clone was read instead of the buffer, so
                // this is the full length.
                this.responseBodyLength = buffer.size();

                logLine("<-- END HTTP (" + this.responseBodyLength + "-byte body)");
            }



            return response;
        }

        private void logLine(String s){
            RequestLog.debug(TAG + "/" + this.endPoint, s);
        }

        /**
         * True when Content-Encoding is present and not "identity", such as "gzip"; a missing
         * header counts as not encoded.
         */
        private static boolean isEncoded(Headers headers) {
            String contentEncoding = headers.get("Content-Encoding");
            return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
        }

        public final RequestBody getRequestBody(){
            return this.requestBody;
        }

        public final ResponseBody getResponseBody(){
            return this.responseBody;
        }

        public final Headers getRequestHeaders(){
            return this.requestHeaders;
        }

        public final Headers getResponseHeaders(){
            return this.responseHeaders;
        }

        /**
         * Returns the live map, not a copy, so later calls change what the caller holds.
         */
        public final HashMap<String, String> getRequestHeadersList(){
            return this.requestHeaderMap;
        }

        public final HashMap<String, String> getResponseHeadersList(){
            return this.responseHeaderMap;
        }

        public final String getFullBody(){
            return this.fullBody;
        }
    }
}
