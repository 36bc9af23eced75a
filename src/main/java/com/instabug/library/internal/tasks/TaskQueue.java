package com.instabug.library.internal.tasks;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This class runs queue of task in both foreground and background threads
 */
public final class TaskQueue {

    private final List<Task> foregroundTasks;

    final List<Task> backgroundTasks;

    private final Executor executor;

    private TaskQueue(Executor executor) {
        this.executor = executor;
        foregroundTasks = new ArrayList<>();
        backgroundTasks = new ArrayList<>();
    }

    /**
     * @return instance of TaskQueue
     */
    public static TaskQueue create() {
        return new TaskQueue(PoolProvider.newBackgroundExecutor());
    }

    /**
     * Add foreground task
     *
     * @param task to add
     * @return TaskQueue instance
     */
    public TaskQueue addForegroundTask(Task task) {
        foregroundTasks.add(task);
        return this;
    }

    /**
     * Add background task
     *
     * @param task to add
     * @return TaskQueue instance
     */
    public TaskQueue addBackgroundTask(Task task) {
        backgroundTasks.add(task);
        return this;
    }

    /**
     * Start running tasks
     */
    public void execute() {
        // Foreground tasks run on the caller's thread and all finish before the background batch
        // is posted.
        runForegroundTasks();
        runBackgroundTasks();
    }

    private void runForegroundTasks() {
        for (Task task : foregroundTasks) {
            runTask(task);
        }
    }

    private void runBackgroundTasks() {
        PoolProvider.postTask(executor, new Runnable() {
            @Override
            public void run() {
                // Background tasks run one after another in add order within a single posted job.
                for (Task task : backgroundTasks) {
                    runTask(task);
                }
            }
        });
    }

    /**
     * Exceptions are logged and swallowed so one failing task does not stop the rest; the lists
     * are never cleared, so calling execute again reruns every task.
     */
    void runTask(Task task) {
        try {
            task.execute();
        } catch (Exception e) {
            InstabugSDKLogger.e(this,e.getMessage(),e);
        }
    }
}
