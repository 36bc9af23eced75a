package com.braronex.campusbuyback.utils.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.utils.cache.base.CacheKeys;
import com.braronex.campusbuyback.utils.cache.base.ObjectCache;
import com.braronex.campusbuyback.utils.services.schemas.account.Account;
import com.braronex.campusbuyback.utils.services.schemas.login.User;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache service to store [User] data.
 */
public class UserDataCache extends ObjectCache {
    private static final String TAG = "c";
    private static final CacheKeys.CacheKey key = CacheKeys.CacheKey.USER_DATA;
    /**
     * Never assigned in this class, so loadObject receives null and creates a new instance on
     * every call.
     */
    private static User user;

    /**
     * Saves a [User] into shared preferences.
     *
     * @param context application context
     * @param user    [User]
     */
    public static synchronized void saveUser(Context context, User user) {
        saveObject(context, key, user);
    }

    /**
     * Get a [User] from shared preferences.
     *
     * @param context application context
     * @return [User]
     */
    public static User getUser(Context context) {
        return (User) loadObject(context, user, User.class.getName(), key);
    }

    /**
     * Overrides the cached user's data attributes with the account's ones and stores the result.
     */
    public static void mergeAccount(Context context, Account account, Callback callback) {
        // The merge goes through JSON. Every attribute in the account data overwrites the
        // same-named attribute under the cached user's "data" object, and attributes the account
        // lacks keep their old values.
        try {
            JSONObject oldUserJson = new JSONObject(new Gson().toJson(getUser(context)));
            JSONObject newAccountJson = new JSONObject(new Gson().toJson(account.getData()));
            Iterator<String> attrIterator = newAccountJson.keys();
            while (attrIterator.hasNext()) {
                String attr = attrIterator.next();
                Object value = newAccountJson.get(attr);
                DebugLog.debug(TAG, "Override " + attr + " -> " + value);
                // Throws JSONException, reported to onFailure, when the cached user has no "data"
                // object.
                oldUserJson.getJSONObject("data").put(attr, value);
            }
            clearObject(context, key);
            User u = new Gson().<User>fromJson(oldUserJson.toString(), User.class);
            saveUser(context, u);
            // Runs on the calling thread after the merged user has been committed.
            callback.onSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    public static void clearUser(Context context) {
        clearObject(context, key);
    }
}
