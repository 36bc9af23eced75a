/*
 * Lets a cleanup rule expose a table name and that table's rows. RowQuery reads the key and
 * timestamp columns of every row into ExpiredRow holders, whatever their age, and leaves the age
 * check to the caller.
 */
package com.instabug.library.internal.cleanup;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives access to a table's name and its rows to be checked for cleanup
 */

public abstract class RowSource {

    public abstract String getTableName();

    /**
     * The rows returned are candidates only; CleanupTaskRunner decides which are old enough to
     * delete.
     */
    public abstract List<ExpiredRow> getRows();

    /**
     * Goes through the table and gets each row with a timestamp column
     */
    public static final class RowQuery {
        static List<ExpiredRow> queryRows(String table, String key, String timestamp) {
            SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
            String[] columns = new String[]{key, timestamp};
            List<ExpiredRow> rows = new ArrayList<>();
            Cursor cursor = null;
            try {
                // No selection or limit is given, so every row in the table is read.
                cursor = db.query(table, columns, null, null,
                        null, null, null);
                // A null or empty cursor skips the loop and an empty list is returned.
                if (cursor != null && cursor.getCount() > 0) {
                    // Column indexes are looked up once, before the loop, and reused for every
                    // row.
                    int keyColumnIndex = cursor.getColumnIndex(key);
                    int timestampColumnIndex = cursor.getColumnIndex(timestamp);
                    String keyColumnValue;
                    long timestampColumnValue;
                    while (cursor.moveToNext()) {
                        keyColumnValue = cursor.getString(keyColumnIndex);
                        timestampColumnValue = cursor.getLong(timestampColumnIndex);

                        ColumnValue<String> keyColumn = new ColumnValue<>(key, keyColumnValue);
                        ColumnValue<Long> timeStampColumn = new ColumnValue<>(timestamp, timestampColumnValue);

                        rows.add(new ExpiredRow(keyColumn, timeStampColumn));
                    }
                }
            } finally {
                // The cursor and database are closed even when the query throws, with the cursor
                // closed first.
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            return rows;
        }
    }
}
