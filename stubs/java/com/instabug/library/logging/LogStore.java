// Stands in for the survey SDK's LogStore: user event counts in the user_events_logs table.
package com.instabug.library.logging;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

public final class LogStore {

    /** The counts of the events logged anonymously. */
    public static Map<String, Integer> getCounts() {
        Map<String, Integer> counts = new HashMap<>();
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("user_events_logs", new String[]{"log", "count"}, "is_anonymous = ?", new String[]{"1"}, null, null, null);
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(0), cursor.getInt(1));
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return counts;
    }

    public static boolean hasEntry(String log, String uuid) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("user_events_logs", new String[]{"log"}, "log = ? AND uuid = ?", new String[]{log, uuid}, null, null, null);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
    }

    public static void insert(String log, int count, String uuid, boolean anonymous) {
        ContentValues values = new ContentValues();
        values.put("log", log);
        values.put("count", count);
        values.put("uuid", uuid);
        values.put("is_anonymous", anonymous ? 1 : 0);
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            db.insert("user_events_logs", values);
        } finally {
            db.close();
        }
    }
}
