// Stands in for the survey SDK's PoolProvider: background executors for SDK work.
package com.instabug.library.util.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PoolProvider {

    private static final ThreadFactory DAEMON = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "instabug-background");
            thread.setDaemon(true);
            return thread;
        }
    };

    /** One worker thread, so the jobs posted to it run one after another. */
    public static Executor newBackgroundExecutor() {
        return Executors.newSingleThreadExecutor(DAEMON);
    }

    public static void postTask(Executor executor, Runnable runnable) {
        executor.execute(runnable);
    }
}
