package com.braronex.campusbuyback;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.braronex.campusbuyback.activities.LoginActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;

import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import backend.BackendServer;

/**
 * Runs the app under Robolectric as a user would: the backend stand-in on a free loopback port, the
 * app pointed at it by the backend.url setting, activities started by the app followed one by one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.TimerTracker.class)
public abstract class AppTestCase {

    /** Notes the java.util.Timer each start of the app's RepeatingTimer makes, for the test's end to cancel. */
    @Implements(RepeatingTimer.class)
    public static class TimerTracker {
        static final List<Timer> started = new ArrayList<>();

        @RealObject
        private RepeatingTimer real;

        @Implementation
        protected void start() {
            reflector(TimerReflector.class, real).start();
            started.add(reflector(TimerReflector.class, real).getTimer());
        }
    }

    @ForType(RepeatingTimer.class)
    interface TimerReflector {
        @Direct
        void start();

        @Accessor("timer")
        Timer getTimer();
    }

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
        // The app's real-time timers (home and listing refresh, photo encoding) would tick on into later tests,
        // which share the main looper; some are never stopped by the app.
        for (Timer timer : TimerTracker.started) {
            timer.cancel();
        }
        TimerTracker.started.clear();
        screens.clear();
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
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** The screen is left and returned to, as from a screen it opened: paused, stopped, restarted and resumed. */
    protected static void reopen(Activity screen) {
        screens.get(screen).pause().stop().restart().start().resume();
    }

    /** The screen is left for good: paused, stopped and destroyed. */
    protected static void close(Activity screen) {
        screens.get(screen).pause().stop().destroy();
    }

    /** Waits for the next activity the app starts, and starts it. */
    protected static Activity next() throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return launch(started[0]);
    }

    /** Starts every screen the app opens (e.g. a tutorial on the way) until one of the type, and returns that one. */
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        return next(type, new ArrayList<>());
    }

    /** As next(type), naming every screen started on the way. */
    protected static <T extends Activity> T next(Class<T> type, List<String> passed) throws Exception {
        while (true) {
            Activity screen = next();
            passed.add(screen.getClass().getSimpleName());
            if (screen.getClass() == type) {
                return type.cast(screen);
            }
        }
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

    /** The texts the dialog's window shows, in view order. */
    protected static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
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

    /** Types the text into the activity's field. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Types the text into the dialog's field. */
    protected static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Taps as a user, letting the frame end (ButterKnife ignores a second tap within one). */
    protected static void tap(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    /** Taps the nearest clickable view around the text, once the activity shows it. */
    protected static void tap(Activity activity, String text) {
        View[] hit = new View[1];
        waitUntil(() -> (hit[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View view = hit[0];
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The shown text view with exactly this text under the root, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Waits for a shown dialog holding the view, and returns the newest such. */
    protected static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the entry of the activity's drop-down field with the id (or the one in the container with the id). */
    protected static void pick(Activity activity, int id, String entry) {
        pick(() -> activity.findViewById(id), entry);
    }

    /** Picks the entry of the dialog's drop-down field with the id (or the one in the container with the id). */
    protected static void pick(Dialog dialog, int id, String entry) {
        pick(() -> dialog.findViewById(id), entry);
    }

    /**
     * Focuses the field and, once it lists every entry and the entry among them (it is looked up again meanwhile,
     * as screens rebuild it when their list arrives), opens its drop-down and taps the entry.
     */
    private static void pick(Supplier<View> view, String entry) {
        AutoCompleteTextView[] field = new AutoCompleteTextView[1];
        ListAdapter[] filtered = new ListAdapter[2]; // the adapter asked to list every entry, and the one that does
        int[] at = new int[1];
        waitUntil(() -> {
            View found = view.get();
            field[0] = found == null || found instanceof AutoCompleteTextView ? (AutoCompleteTextView) found : found.findViewById(R.id.spinner);
            ListAdapter adapter = field[0] == null ? null : field[0].getAdapter();
            if (adapter != null && filtered[0] != adapter) {
                // Focused, the field lists every entry once its filter, on another thread, is done.
                filtered[0] = adapter;
                field[0].requestFocus();
                ((Filterable) adapter).getFilter().filter(null, count -> filtered[1] = adapter);
            }
            at[0] = -1;
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (adapter.getItem(i).toString().equals(entry)) {
                    at[0] = i;
                }
            }
            return adapter != null && filtered[1] == adapter && at[0] >= 0;
        });
        field[0].showDropDown();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        waitUntil(() -> popup.getListView() != null && popup.getListView().getChildCount() > at[0]);
        popup.performItemClick(at[0]);
        waitUntil(() -> true);
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a photo slot and picks camera (0) or gallery (1) in the chooser. The camera writes its shot to the
     * media-store entry the app made; the gallery answers with an entry already on the device. Returns once the
     * app's one-shot timer that encodes the photo has run and stopped.
     */
    protected static void addPhoto(Activity host, View slot, int source) throws Exception {
        tap(slot);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, source, source);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Uri photo = source == 0 ? (Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                : app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        File file;
        try (Cursor c = app().getContentResolver().query(photo, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        runAndAwaitTimers(() -> shadowOf(host).receiveResult(request, Activity.RESULT_OK, source == 1 ? new Intent().setData(photo) : null));
        skipStartedScreens(); // the chooser's intents
    }

    /** Runs the action, then waits until the app's timers (java.util.Timer threads) started meanwhile have run and stopped. */
    protected static void runAndAwaitTimers(Runnable action) {
        Set<Thread> timers = timers();
        action.run();
        waitUntil(() -> timers.containsAll(timers()));
    }

    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** The backend's reply to a request in the logged-in user's session (a body makes it a POST). */
    protected JsonObject call(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("X-Oc-Merchant-Id", "12345");
        c.setRequestProperty("X-Oc-Session", UserDataCache.getUser(app()).getData().getSession());
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        try (InputStreamReader in = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
