package com.instabug.library.internal.tasks;

import com.instabug.library.internal.storage.cache.user.UserCacheManager;
import com.instabug.library.settings.SettingsManager;

/**
 * Task that merge user session count and update user's session count
 */
public final class UserSessionMergeTask implements Task {

    private final String userId;

    /**
     * Creates a task for merging session for user
     *
     * @param userId user's id
     */
    public UserSessionMergeTask(String userId) {
        this.userId = userId;
    }

    @Override
    public void execute() throws Exception {
        // Adds the settings count to the user's stored count: 3 + 5 gives 8.
        int sessionCount = SettingsManager.getInstance().getSessionsCount() + UserCacheManager.getUserSessionCount(userId);
        // Update session count for current user.
        UserCacheManager.insertUser(userId, sessionCount);
        // The same total goes to both the cache and settings; running the task twice adds again.
        SettingsManager.getInstance().updateUserSessionCount(sessionCount);
    }
}
