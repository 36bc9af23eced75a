/*
 * Persists a Categories object through ObjectCache under the CATEGORIES key and reads it back,
 * while getCategory scans the loaded list for the entry with a matching id.
 */
package com.braronex.campusbuyback.utils.cache;

import android.content.Context;

import com.braronex.campusbuyback.utils.cache.base.CacheKeys;
import com.braronex.campusbuyback.utils.cache.base.ObjectCache;
import com.braronex.campusbuyback.utils.services.schemas.categories.Categories;
import com.braronex.campusbuyback.utils.services.schemas.categories.Datum;

/**
 * Cache service to store [Categories].
 */
public class CategoriesCache extends ObjectCache {
    private static final String TAG = "a";
    private static final CacheKeys.CacheKey key = CacheKeys.CacheKey.CATEGORIES;
    private static Categories categories;

    /**
     * Saves [Categories] into shared preferences.
     *
     * @param context      application context
     * @param passCategory [Categories]
     */
    public static synchronized void saveCategories(Context context, Categories passCategory) {
        saveObject(context, key, passCategory);
    }

    /**
     * Get [Categories] from shared preferences.
     *
     * @param context       application context
     * @return [Categories]
     */
    public static Categories getCategories(Context context) {
        // loadObject decides what comes back: when its starting object is null or empty it parses
        // the stored JSON, and a failed parse yields a fresh instance from Categories' no-arg
        // constructor.
        return (Categories) loadObject(context, categories, Categories.class.getName(), key);
    }

    public static Datum getCategory(Context context, String categoryId) {
        Categories categories = CategoriesCache.getCategories(context);
        // Linear scan that returns the first Datum whose id matches, or null when none does.
        for (Datum d : categories.getData()) {
            // The stored id is the receiver of equals, so a Datum with a null id throws a
            // NullPointerException instead of being skipped.
            if (d.getCategoryId().equals(categoryId))
                return d;
        }
        return null;
    }
}
