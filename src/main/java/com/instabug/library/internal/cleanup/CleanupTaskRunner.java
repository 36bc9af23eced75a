/*
 * Runs every rule of a CleanupTask by reading all rows of the rule's table and deleting the ones
 * whose timestamp is older than the rule's retention age, unless a filter matches. Rows are
 * fetched once per rule through RowSource. Each old row is then deleted with its own database
 * open, transaction and close.
 */
package com.instabug.library.internal.cleanup;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.Collections;
import java.util.List;

/**
 * This class implements the process of cleaning up tables using the rules provided. To initiate a
 * cleanup invoke the method run after instantiation
 */
public final class CleanupTaskRunner implements Runnable {

    final CleanupTask cleanupTask;

    /**
     * Creates a new instance of CleanupTaskRunner.
     *
     * @param cleanupTask Object containing rules
     */
    public CleanupTaskRunner(CleanupTask cleanupTask) {
        this.cleanupTask = cleanupTask;
    }

    @Override
    public void run() {
        for (CleanupRule cleanupRule : cleanupTask.cleanupRules) {

            final RowSource rowSource = cleanupRule.getTable();
            final RetentionPeriod recordRetention = cleanupRule.getRetention();
            // The list is empty, so the filter loop below never sets isFiltered and every old row
            // is removed.
            final List<CleanupFilter> filters = Collections.emptyList();
            final String fromTable = rowSource.getTableName();
            // For USER_DATA this is 180 days, or 15,552,000,000 ms. An undefined retention of -1
            // makes every row whose age is zero or more count as old.
            final long maxAgeMillis = recordRetention.getMaxAgeMillis();

            for (ExpiredRow row : rowSource.getRows()) {
                // The comparison is strict, so a row exactly maxAgeMillis old is kept.
                final boolean isRecordOld = System.currentTimeMillis() - row.timestampColumn.value > maxAgeMillis;
                if (isRecordOld) {
                    boolean isFiltered = false;

                    for (CleanupFilter filter : filters) {
                        if (filter.matches()) {
                            isFiltered = true;
                            break;
                        }
                    }

                    if (!isFiltered) {
                        remove(fromTable, row);
                    }
                }
            }
        }
    }

    private void remove(String tableName, ExpiredRow row) {

        // Deleting by both key and timestamp removes only rows holding that exact pair, including
        // every duplicate of it.
        String whereClause = row.keyColumn.column + " = ? AND " + row.timestampColumn.column + " = ?";
        String[] whereArgs = {row.keyColumn.value, row.timestampColumn.value.toString()};
        // Each removed row opens and closes the database once, so a rule with many old rows opens
        // it many times.
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            db.delete(tableName, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
