// Stands in for the survey SDK's UserAttributeCacheManager: user attributes in the user_attributes table.
package com.instabug.library.internal.storage.cache.db.userAttribute;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.model.UserAttribute;
import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserAttributeCacheManager {

    public static List<UserAttribute> retrieveAnonymousUserAttributes() {
        List<UserAttribute> attributes = new ArrayList<>();
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("user_attributes", new String[]{"key", "value", "uuid"}, "is_anonymous = ?", new String[]{"1"}, null, null, null);
            while (cursor.moveToNext()) {
                attributes.add(new UserAttribute(cursor.getString(0), cursor.getString(1), cursor.getString(2), true));
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return attributes;
    }

    /** The identified attributes of the current user (SettingsManager's uuid). */
    public static HashMap<String, String> retrieveAll() {
        HashMap<String, String> attributes = new HashMap<>();
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("user_attributes", new String[]{"key", "value"}, "uuid = ? AND is_anonymous = ?",
                    new String[]{String.valueOf(SettingsManager.getInstance().getMD5Uuid()), "0"}, null, null, null);
            while (cursor.moveToNext()) {
                attributes.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return attributes;
    }

    public static void insertAll(List<UserAttribute> attributes) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            for (UserAttribute attribute : attributes) {
                ContentValues values = new ContentValues();
                values.put("key", attribute.key);
                values.put("value", attribute.value);
                values.put("uuid", attribute.uuid);
                values.put("is_anonymous", attribute.anonymous ? 1 : 0);
                db.insert("user_attributes", values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public static void deleteAnonymousUserAttribute() {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            db.delete("user_attributes", "is_anonymous = ?", new String[]{"1"});
        } finally {
            db.close();
        }
    }
}
