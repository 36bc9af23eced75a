package com.braronex.campusbuyback;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braronex.campusbuyback.activities.LoginActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric as a user would: the backend stand-in on a free loopback port, the
 * app pointed at it by the backend.url setting, activities started by the app followed one by one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.url());
        // Fresco loads no native code under Robolectric.
        SoLoader.setInTestMode();
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void stopBackend() {
        // Runs what the last taps posted, such as ButterKnife re-enabling clicks for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty("backend.url");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity and follows the start chain to the screen it opens. */
    protected Activity startApp() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        skipStartedScreens();
        launch(launch);
        return next();
    }

    /** Screens the app opened before this point are not followed. */
    protected static void skipStartedScreens() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    protected static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity the app starts, and starts it. */
    protected static Activity next() throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return launch(started[0]);
    }

    /**
     * Lets the main looper (its clock moving ten times faster than real time, so snackbars time out
     * quickly) and the app's background requests run until the condition holds (60 s at most, for slow machines).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 60 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen, as a user would, and returns the main screen it restarts. */
    protected Activity logIn(String email, String password) throws Exception {
        skipStartedScreens();
        Activity login = launch(new Intent(app(), LoginActivity.class));
        ((EditText) view(login, R.id.user_email)).setText(email);
        ((EditText) view(login, R.id.password)).setText(password);
        view(login, R.id.sign_in).performClick();
        waitUntil(() -> UserDataCache.getUser(app()).isSuccess());
        return next();
    }

    /** The texts the activity's window shows, in view order. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
