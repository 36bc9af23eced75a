// Stands in for the survey SDK's UserCacheManager: per-user session count and last seen in the users table.
package com.instabug.library.internal.storage.cache.user;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public final class UserCacheManager {

    public static void insertUser(String uuid, int sessionCount) {
        ContentValues values = new ContentValues();
        values.put("session_count", sessionCount);
        save(uuid, values);
    }

    public static void updateSessionCount(String uuid, int sessionCount) {
        insertUser(uuid, sessionCount);
    }

    public static void updateLastSeen(String uuid, long lastSeen) {
        ContentValues values = new ContentValues();
        values.put("last_seen", lastSeen);
        save(uuid, values);
    }

    /** 0 for a user with no row. */
    public static int getUserSessionCount(String uuid) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("users", new String[]{"session_count"}, "uuid = ?", new String[]{uuid}, null, null, null);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
    }

    /** Updates the user's row, or adds it when there is none. */
    private static void save(String uuid, ContentValues values) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            if (db.update("users", values, "uuid = ?", new String[]{uuid}) == 0) {
                values.put("uuid", uuid);
                db.insert("users", values);
            }
        } finally {
            db.close();
        }
    }
}
