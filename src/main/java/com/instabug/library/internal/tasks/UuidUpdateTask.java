/*
 * Marks the user as not logged out and then stores the given uuid as the MD5 uuid in
 * SettingsManager.
 */
package com.instabug.library.internal.tasks;

import com.instabug.library.settings.SettingsManager;

/**
 * Class for updating uuid
 */
public final class UuidUpdateTask implements Task {

    private final String uuid;

    public UuidUpdateTask(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Start executing this task
     */
    @Override
    public void execute() throws Exception {
        SettingsManager.getInstance().setUserLoggedOut(false);
        SettingsManager.getInstance().setMD5Uuid(uuid);
    }
}
