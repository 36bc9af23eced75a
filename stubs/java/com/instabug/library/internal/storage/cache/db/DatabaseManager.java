// Stands in for the survey SDK's DatabaseManager: one SQLite database shared through counted opens and closes.
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseManager {

    private static DatabaseManager instance;

    private final SQLiteDatabaseWrapper database;

    private DatabaseManager(Context context) {
        database = new SQLiteDatabaseWrapper(new SQLiteOpenHelper(context, "instabug.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE users (uuid TEXT PRIMARY KEY, session_count INTEGER DEFAULT 0, last_seen INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE user_attributes (key TEXT, value TEXT, uuid TEXT, is_anonymous INTEGER, PRIMARY KEY (key, uuid, is_anonymous))");
                db.execSQL("CREATE TABLE user_events_logs (log TEXT, count INTEGER, uuid TEXT, is_anonymous INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    public static synchronized void init(Context context) {
        instance = new DatabaseManager(context.getApplicationContext());
    }

    public static synchronized DatabaseManager getInstance() {
        return instance;
    }

    /** Every open must be matched by one close on the returned wrapper. */
    public SQLiteDatabaseWrapper openDatabase() {
        database.open();
        return database;
    }
}
