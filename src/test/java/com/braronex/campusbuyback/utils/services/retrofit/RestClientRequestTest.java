/*
 * Checks one login call from end to end against a local JDK HttpServer. The server records the
 * request line, the session header and the body it receives, then answers with a fixed JSON user.
 * The test points the backend.url system property at the server's port and calls RestClient.login.
 * It then pumps the Robolectric main looper until onCompleted runs or ten seconds pass, and
 * compares the recorded request and the parsed reply. tearDown clears the property and stops the
 * server after each test.
 */
package com.braronex.campusbuyback.utils.services.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braronex.campusbuyback.utils.services.schemas.login.Payload;
import com.braronex.campusbuyback.utils.services.schemas.login.User;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RestClientRequestTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from reaching a server that is about to stop.
        System.clearProperty("backend.url");
        server.stop(0);
    }

    @Test
    public void loginReachesTheBackendUrlHostThroughApiClientAndApiSubscriber() throws Exception {
        // Filled on the server's thread: the method with the URI, the X-Oc-Session header, and the
        // whole body.
        final String[] seen = new String[3];
        // Port 0 lets the system choose a free port, and the real port is read back below to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            seen[1] = exchange.getRequestHeaders().getFirst("X-Oc-Session");
            try (InputStream in = exchange.getRequestBody()) {
                // The \A delimiter makes next() return the whole body as one token.
                seen[2] = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
            byte[] body = "{\"success\":true,\"data\":{\"firstname\":\"Ana\",\"session\":\"s-1\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed is the byte count of the UTF-8 body, which must match what is
            // written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String backend = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("backend.url", backend);

        // One-element arrays let the anonymous subscriber hand results to the test method.
        final User[] received = new User[1];
        final boolean[] completed = new boolean[1];
        ApiSubscriber<User> subscriber = new ApiSubscriber<User>() {
            @Override
            public void onNext(User user) {
                received[0] = user;
            }

            @Override
            public void onCompleted() {
                completed[0] = true;
            }
        };
        RestClient.login("token-1", new Payload("ana@campus.example", "pw", "Android", "fcm", "15", "robo"), subscriber);

        long deadline = System.currentTimeMillis() + 10000;
        // Idling the main looper runs the callbacks posted to it, such as the subscriber's, and
        // the sleep gives the server thread time.
        while (!completed[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        assertTrue(completed[0]);
        assertEquals("POST /api/rest/login", seen[0]);
        assertEquals("token-1", seen[1]);
        assertTrue(seen[2].contains("ana@campus.example"));
        assertTrue(received[0].isSuccess());
        assertEquals("Ana", received[0].getData().getFirstname());
        // The interceptor's endpoint must equal the URL set through the property above.
        assertEquals(backend, subscriber.getInterceptor().getEndPoint());
    }
}
