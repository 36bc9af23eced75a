package com.braronex.campusbuyback;

import android.app.Activity;

import org.junit.Test;

/**
 * The README's start command runs this: the backend stand-in on loopback and the app under
 * Robolectric from its launcher activity; it prints the screen the start chain reaches.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        long settle = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > settle);
        System.out.println("\nThe app reached " + screen.getClass().getSimpleName() + ". It shows:\n" + texts(screen));
    }
}
