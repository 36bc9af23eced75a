package com.braronex.campusbuyback.utils.cache.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.utils.services.retrofit.ApiResponse;

/**
 * Generic service to cache [ApiResponse].
 */
public abstract class ObjectCache
{
    private static final String TAG = "b";

    /**
     * Simple callback contract.
     */
    public interface Callback
    {
        void onSuccess();
        void onFailure(Exception e);
    }

    /**
     * Internal keys inside each shared preferences file.
     */
    enum KeyName
    {
        /**
         * Each preferences file holds a single JSON document stored under this one entry name.
         */
        db
    }

    /**
     * Saves any [ApiResponse] type object into shared preferences.
     *
     * @param c   application context
     * @param key cache key
     * @param s   [ApiResponse]
     */
    public synchronized static <S extends ApiResponse> void saveObject(Context c, CacheKeys.CacheKey key, S s)
    {
        // The whole file is wiped, not just the "db" entry, so afterwards it holds only the new
        // object.
        DebugLog.debug(TAG, "create in " + key);
        DebugLog.debug(TAG, "schema " + s);
        getPreferences(c, key)
                .edit()
                .clear()
                .putString(KeyName.db.name(), new Gson().toJson(s))
                .commit();
    }

    /**
     * Get any [ApiResponse] type object from shared preferences.
     *
     * @param c         application context
     * @param o         lazy load object
     * @param className [ApiResponse] qualified name
     * @return [ApiResponse]
     */
    public static <S extends ApiResponse> S loadObject(Context c, Object o, String className, CacheKeys.CacheKey key)
    {
        // Unchecked cast, so o must be null or an instance of the class named by className.
        S schema = (S) o;
        if (schema == null)
        {
            schema = createInstance(className);
        }
        // Locks the passed object, or the new instance when none was passed. Only callers sharing
        // the same object are serialized.
        synchronized (schema)
        {
            // Only an instance flagged empty is reloaded. A populated one is returned as is.
            if (schema.isEmpty())
            {
                try
                {
                    // With nothing stored, getString returns null and Gson returns null for null
                    // input, so setEmpty throws. The catch below then returns a fresh empty
                    // instance.
                    schema = new Gson().fromJson(getPreferences(c, key).getString(KeyName.db.name(), null), classForName(className));
                    schema.setEmpty(false);
                }
                catch (Exception e)
                {
                    // Any read or parse failure yields a new default instance instead of an
                    // exception.
                    schema = createInstance(className);
                    e.printStackTrace();
                }
            }
        }
        return schema;
    }

    /**
     * Clears the shared preferences stored under a key.
     *
     * @param c         application context
     */
    public static <S extends ApiResponse> void clearObject(Context c, CacheKeys.CacheKey key)
    {
        DebugLog.debug(TAG, "clear");
        getPreferences(c, key)
                .edit()
                .clear()
                .commit();
    }

    // Util methods

    /**
     * Get [Class] for an [ApiResponse] from qualified name.
     *
     * @param className qualified
     * @return [Class]
     */
    private static <S extends ApiResponse> Class<S> classForName(String className)
    {
        try
        {
            return (Class<S>)Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates an instance for a class
     *
     * @param className qualified
     * @return new instance, or null if it could not be created
     */
    private static <S extends ApiResponse> S createInstance(String className)
    {
        S schema = null;
        try
        {
            // newInstance needs an accessible no-argument constructor on the schema class.
            schema = (S) classForName(className).newInstance();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        return schema;
    }

    private static SharedPreferences getPreferences(Context c, CacheKeys.CacheKey key)
    {
        // MODE_PRIVATE keeps the file readable only by this app.
        return c.getSharedPreferences(key.name(), Context.MODE_PRIVATE);
    }
}
