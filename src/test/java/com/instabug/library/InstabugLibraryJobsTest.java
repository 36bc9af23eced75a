/*
 * Robolectric tests over three areas. The first is TaskQueue: foreground tasks have finished by
 * the time execute returns, background tasks run on another thread, and a throwing task does not
 * stop the tasks queued after it. The second is the cleanup runner, which deletes user rows whose
 * last_seen is past the retention period and leaves no database handle open. The third is
 * ScreenshotCapturer, which drains its pending captures so that each callback gets its bitmap or
 * its error. Each test relies on the database and settings singletons set up in setUp, and
 * lastSeen reads the users table directly.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.instabug.library.instacapture.ScreenshotCapturer;
import com.instabug.library.instacapture.callback.ScreenshotCallback;
import com.instabug.library.instacapture.exception.CaptureException;
import com.instabug.library.internal.cleanup.CleanupRule;
import com.instabug.library.internal.cleanup.CleanupTask;
import com.instabug.library.internal.cleanup.CleanupTaskRunner;
import com.instabug.library.internal.cleanup.RetentionPeriod;
import com.instabug.library.internal.cleanup.SimpleCleanupRule;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.internal.storage.cache.user.UserCacheManager;
import com.instabug.library.internal.tasks.AnonymousAttributesMigrationTask;
import com.instabug.library.internal.tasks.AnonymousLogsMigrationTask;
import com.instabug.library.internal.tasks.LastSeenUpdateTask;
import com.instabug.library.internal.tasks.SessionCountTask;
import com.instabug.library.internal.tasks.Task;
import com.instabug.library.internal.tasks.TaskQueue;
import com.instabug.library.internal.tasks.UserResetTask;
import com.instabug.library.internal.tasks.UserSessionMergeTask;
import com.instabug.library.internal.tasks.UuidUpdateTask;
import com.instabug.library.logging.LogStore;
import com.instabug.library.model.UserAttribute;
import com.instabug.library.settings.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class InstabugLibraryJobsTest {

    /**
     * Shared task that always throws. It is queued in both the foreground and the background list
     * to show that one task's exception does not stop the tasks after it.
     */
    private static final Task FAILING = new Task() {
        @Override
        public void execute() throws Exception {
            throw new IllegalStateException("boom");
        }
    };

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Both managers are initialised against the Robolectric application before every test,
        // because each test calls the database and settings singletons directly.
        DatabaseManager.init(context);
        SettingsManager.init(context);
    }

    /**
     * Reads last_seen for one uuid straight from the users table. It returns -1 when no row
     * matches, so a deleted user can be told apart from a stored 0.
     */
    private static long lastSeen(String uuid) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.query("users", new String[]{"last_seen"}, "uuid = ?", new String[]{uuid}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            // Cursor and database are closed in finally, even after the return, so this helper
            // never raises the open count checked in the cleanup test.
            cursor.close();
            db.close();
        }
    }

    @Test
    public void taskQueueRunsForegroundThenBackgroundPastFailures() throws Exception {
        // Seeds a local session count, a u1 row with 5 sessions, an anonymous attribute, an
        // anonymous log and a cached user name, so that each queued task has data to act on.
        SettingsManager.getInstance().updateUserSessionCount(3);
        UserCacheManager.insertUser("u1", 5);
        UserAttributeCacheManager.insertAll(Collections.singletonList(new UserAttribute("plan", "free", "anon", true)));
        LogStore.insert("opened", 2, "anon", true);
        CacheManager.getInstance().getCache("user").put("name", "old");
        // Released by the last background task, so the test thread can wait for the whole
        // background list before checking its effects.
        final CountDownLatch done = new CountDownLatch(1);
        // Kept so the final task can compare its own thread with the test thread.
        final Thread caller = Thread.currentThread();
        // One-element array because the anonymous task can only write through an effectively final
        // variable.
        final boolean[] ranInBackground = new boolean[1];

        TaskQueue.create()
                .addForegroundTask(new UuidUpdateTask("u1"))
                .addForegroundTask(FAILING)
                .addForegroundTask(new UserSessionMergeTask("u1"))
                .addForegroundTask(new AnonymousAttributesMigrationTask("u1"))
                .addBackgroundTask(new AnonymousLogsMigrationTask("u1"))
                .addBackgroundTask(FAILING)
                .addBackgroundTask(new SessionCountTask("u1", 10))
                .addBackgroundTask(new LastSeenUpdateTask("u1", 1234L))
                .addBackgroundTask(new UserResetTask("u1"))
                .addBackgroundTask(new Task() {
                    @Override
                    public void execute() {
                        ranInBackground[0] = Thread.currentThread() != caller;
                        done.countDown();
                    }
                }).execute();

        // the foreground tasks have finished when execute returns
        assertEquals("u1", SettingsManager.getInstance().getMD5Uuid());
        assertFalse(SettingsManager.getInstance().isUserLoggedOut());
        // 8 is the 3 set on the settings plus the 5 given to insertUser for u1, so the merge is
        // expected to add the user's stored sessions to the local count.
        assertEquals(8, SettingsManager.getInstance().getSessionsCount());
        assertEquals("free", UserAttributeCacheManager.retrieveAll().get("plan"));
        // The plan attribute is expected under the user's attributes and no longer among the
        // anonymous ones.
        assertTrue(UserAttributeCacheManager.retrieveAnonymousUserAttributes().isEmpty());

        // Waits at most ten seconds for the background list. A false result means the final task
        // never ran.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(ranInBackground[0]);
        // The anonymous log is expected to move to u1, leaving no anonymous counts behind.
        assertTrue(LogStore.hasEntry("opened", "u1"));
        assertTrue(LogStore.getCounts().isEmpty());
        // 10 is the value given to SessionCountTask, replacing the 5 inserted earlier.
        assertEquals(10, UserCacheManager.getUserSessionCount("u1"));
        // The test expects 0 rather than the 1234 passed to LastSeenUpdateTask. UserResetTask is
        // queued after it in the same background list.
        assertEquals(0L, lastSeen("u1"));
        assertTrue(CacheManager.getInstance().getCache("user").isEmpty());
    }

    @Test
    public void cleanupRemovesRowsOlderThanRetention() {
        long now = System.currentTimeMillis();
        // Users 181 and 179 days old, so the test expects the USER_DATA retention period to fall
        // between those two ages.
        UserCacheManager.updateLastSeen("old", now - TimeUnit.DAYS.toMillis(181));
        UserCacheManager.updateLastSeen("recent", now - TimeUnit.DAYS.toMillis(179));

        // The rule names the table, its key column and its timestamp column. run is called
        // directly on the test thread, so the results are checked right after it.
        new CleanupTaskRunner(new CleanupTask(Collections.<CleanupRule>singletonList(
                new SimpleCleanupRule("users", "uuid", "last_seen", RetentionPeriod.USER_DATA)))).run();

        assertEquals(-1L, lastSeen("old"));
        // The kept row must still carry its original timestamp, not merely survive.
        assertEquals(now - TimeUnit.DAYS.toMillis(179), lastSeen("recent"));
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        // After one more open the count should be 1, which holds only if the runner and lastSeen
        // closed every database they opened.
        assertEquals("every open was closed", 1, db.getOpenCount());
        db.close();
    }

    @Test
    public void screenshotQueueReportsEachCaptureInTurn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenshotCapturer capturer = ScreenshotCapturer.getInstance(activity);
        // The test needs the screenshotTaker set up by getInstance before it fills the capture
        // queue by hand.
        assertNotNull(capturer.screenshotTaker);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Synchronized because the callbacks may be delivered on threads other than the test
        // thread.
        final List<Object> results = Collections.synchronizedList(new ArrayList<>());
        // One count per callback, so the await passes only once both captures have reported.
        final CountDownLatch done = new CountDownLatch(2);
        ScreenshotCallback first = new Recorder(results, done);
        ScreenshotCallback second = new Recorder(results, done);
        // One capture emits a bitmap and the other an error, covering both callback paths.
        capturer.pendingCaptures.put(first, Single.just(bitmap));
        capturer.pendingCaptures.put(second, Single.<Bitmap>error(new CaptureException("no window")));

        // A single call is expected to carry on through the queue to the second capture as well.
        capturer.processNextCapture();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(results.contains(bitmap));
        // The test does not fix the order of the two results, so either slot may hold the
        // exception.
        assertTrue(results.get(0) instanceof CaptureException || results.get(1) instanceof CaptureException);
    }

    /**
     * Callback that records whichever outcome arrives in the shared list and counts the latch down
     * once per call.
     */
    private static final class Recorder implements ScreenshotCallback {
        private final List<Object> results;
        private final CountDownLatch done;

        Recorder(List<Object> results, CountDownLatch done) {
            this.results = results;
            this.done = done;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            results.add(bitmap);
            done.countDown();
        }

        @Override
        public void onFailure(Throwable throwable) {
            results.add(throwable);
            done.countDown();
        }
    }
}
