package com.instabug.library.internal.tasks;

import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.user.UserCacheManager;

/**
 * This task resets all user data in caches
 *
 */
public final class UserResetTask implements Task {

    private final String userId;

    /**
     * Creates a task for resetting the user's data
     *
     * @param userId user's id
     */
    public UserResetTask(String userId) {
        this.userId = userId;
    }

    /**
     * Start executing this task
     */
    @Override
    public void execute() throws Exception {
        // Caches are dropped first, then last seen is set to 0 rather than removed.
        CacheManager.getInstance().invalidateAllCachesForIdentifyingUsers();
        UserCacheManager.updateLastSeen(userId, 0L);
    }
}
