// Stands in for the survey SDK's SQLiteDatabaseWrapper: the shared database, really closed when the last open is closed.
package com.instabug.library.internal.storage.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SQLiteDatabaseWrapper {

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private int openCount;

    SQLiteDatabaseWrapper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    synchronized void open() {
        if (openCount++ == 0) {
            database = helper.getWritableDatabase();
        }
    }

    public synchronized void close() {
        if (openCount > 0 && --openCount == 0) {
            helper.close();
            database = null;
        }
    }

    public synchronized int getOpenCount() {
        return openCount;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public long insert(String table, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }
}
