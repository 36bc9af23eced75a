package com.braronex.campusbuyback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.PreferenceStore;
import com.braronex.campusbuyback.utils.cache.UserDataCache;

import org.junit.Test;

import backend.BackendServer;

public class StartChainTest extends AppTestCase {

    @Test
    public void loggedOutStartReachesHomeScreenWithCategoryMenu() throws Exception {
        Activity home = startApp();

        assertTrue(home instanceof MainActivity);
        // The logged-out home screen shows four category entries in its menu.
        assertEquals(4, ((ViewGroup) view(home, R.id.menubox)).getChildCount());
        assertFalse(UserDataCache.getUser(home).isSuccess());
    }

    @Test
    public void loggedInStartKeepsSessionTheServerAccepts() throws Exception {
        logIn("ada@example.com", "secret123");

        Activity home = startApp();

        assertTrue(home instanceof MainActivity);
        assertTrue(UserDataCache.getUser(home).isSuccess());
    }

    @Test
    public void sessionTheServerRefusesIsDroppedAndAppOpensLoggedOut() throws Exception {
        logIn("ada@example.com", "secret123");
        // A new server knows no session.
        backend.stop();
        // A fresh server replaces the old one and backend.url is pointed at it, so the stored
        // session is checked against a server that never issued it.
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.url());

        Activity home = startApp();

        assertTrue(home instanceof MainActivity);
        assertFalse(UserDataCache.getUser(home).isSuccess());
    }

    @Test
    public void buyerTutorialOpensOnceAndSkippingMarksItSeen() throws Exception {
        logIn("ada@example.com", "secret123");
        Activity tutorial = next();
        assertTrue(tutorial instanceof TutorialActivity);

        view(tutorial, R.id.btn_skip).performClick();

        assertTrue(tutorial.isFinishing());
        // The seen mark is kept under the user's email followed by "_tutorialbuyer", with value
        // "1".
        assertEquals("1", PreferenceStore.getPreference("ada@example.com_tutorialbuyer", tutorial));
    }

    @Test
    public void guestCanSkipTheTutorial() throws Exception {
        Activity home = startApp();
        // For a guest, tapping the logo is the way into the tutorial.
        view(home, R.id.logo).performClick();
        Activity tutorial = next();

        view(tutorial, R.id.btn_skip).performClick();

        assertTrue(tutorial.isFinishing());
    }
}
