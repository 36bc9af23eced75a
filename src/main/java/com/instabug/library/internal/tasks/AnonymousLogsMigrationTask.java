/*
 * Copies each log count from LogStore to the given user unless that user already has an entry for
 * that log. It then deletes the rows in user_events_logs that are marked anonymous, inside one
 * transaction.
 */
package com.instabug.library.internal.tasks;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.logging.LogStore;
import com.instabug.library.user.UserState;

import java.util.Map;

/**
 * Task for migrating logs when user log in
 */
public final class AnonymousLogsMigrationTask implements Task {

    private final String userUuid;

    public AnonymousLogsMigrationTask(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * Start executing this task
     */
    @Override
    public void execute() throws Exception {
        for (Map.Entry<String, Integer> currentEntry : LogStore.getCounts().entrySet()) {
            String currentLog = currentEntry.getKey();
            int currentCount = currentEntry.getValue();
            // An entry the user already has is left as it is, and the count is not added to it.
            if (!LogStore.hasEntry(currentLog, userUuid)) {
                LogStore.insert(currentLog, currentCount, userUuid, !UserState.isUserIdentified());
            }
        }

        // delete anonymous logs.
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        String whereClause = "is_anonymous = ? ";
        // Matches rows whose is_anonymous column holds 1.
        String[] whereArgs = new String[]{"1"};
        try {
            db.beginTransaction();
            db.delete("user_events_logs", whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            // If the delete throws, endTransaction runs without the success mark and rolls the
            // delete back; the database is closed either way.
            db.endTransaction();
            db.close();
        }
    }

}
