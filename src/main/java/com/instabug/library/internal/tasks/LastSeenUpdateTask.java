package com.instabug.library.internal.tasks;

import com.instabug.library.internal.storage.cache.user.UserCacheManager;

/**
 * Task for updating user's last seen attribute
 */
public final class LastSeenUpdateTask implements Task {

    private final String userId;
    private final long lastSeen;

    /**
     * Creates a task for updating user's last seen
     *
     * @param userId    user's id
     * @param lastSeen  last seen attribute
     */
    public LastSeenUpdateTask(String userId, long lastSeen) {
        this.userId = userId;
        this.lastSeen = lastSeen;
    }

    /**
     * Start executing this task
     */
    @Override
    public void execute() throws Exception {
        // Writes the given value without comparing it to the stored one, so an older time can
        // replace a newer one.
        UserCacheManager.updateLastSeen(userId, lastSeen);
    }
}
