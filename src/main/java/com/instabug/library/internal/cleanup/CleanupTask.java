package com.instabug.library.internal.cleanup;

import java.util.List;

/**
 * Task that contains all the cleanup rules to be performed and its corresponding records retention
 * period. To initiate a cleanup, first create an instance of this class and then execute it by
 * passing it to CleanupTaskRunner's constructor and invoking run method in the runner instance.
 */
public final class CleanupTask {

    /**
     * Kept as given, not copied; the runner walks it in list order, and a null list makes the
     * runner throw.
     */
    final List<CleanupRule> cleanupRules;

    /**
     * Creates a new instance of CleanupTask.
     *
     * @param cleanupRules list of rules to check records' age and deletion criteria.
     */
    public CleanupTask(List<CleanupRule> cleanupRules) {
        this.cleanupRules = cleanupRules;
    }
}
