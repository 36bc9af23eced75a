package com.braronex.campusbuyback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;

import org.junit.Test;

public class StartChainTest extends AppTestCase {

    @Test
    public void loggedOutStartReachesHomeScreenWithCategoryMenu() throws Exception {
        Activity home = startApp();

        assertTrue(home instanceof MainActivity);
        assertEquals(4, ((ViewGroup) view(home, R.id.menubox)).getChildCount());
    }

    @Test
    public void loggedInStartKeepsAcceptedSession() throws Exception {
        logIn("ada@example.com", "secret123");

        Activity home = startApp();

        assertTrue(home instanceof MainActivity);
        assertTrue(UserDataCache.getUser(home).isSuccess());
    }
}
