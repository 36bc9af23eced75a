package com.instabug.library.internal.tasks;

import com.instabug.library.internal.storage.cache.user.UserCacheManager;

/**
 * This class updates logged in user session count attribute
 */
public final class SessionCountTask implements Task {

    private final String userId;
    private final int sessionCount;

    /**
     * Creates a task for updating user's session count
     *
     * @param userId        user's id
     * @param sessionCount  session count
     */
    public SessionCountTask(String userId, int sessionCount) {
        this.userId = userId;
        this.sessionCount = sessionCount;
    }

    /**
     * Start executing this task
     */
    @Override
    public void execute() throws Exception {
        // Writes the given count as-is; unlike UserSessionMergeTask it does not add to the stored
        // count.
        UserCacheManager.updateSessionCount(userId, sessionCount);
    }

}
