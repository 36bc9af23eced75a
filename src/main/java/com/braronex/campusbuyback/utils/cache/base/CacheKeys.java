package com.braronex.campusbuyback.utils.cache.base;

/**
 * Key constants to make each unique application cache identifiable.
 */
public final class CacheKeys
{
    /**
     * Enum types for the shared preferences names.
     */
    public enum CacheKey
    {
        /**
         * Each name becomes a shared preferences file name. Renaming one leaves previously stored
         * data under the old file.
         */
        DEFAULT,CATEGORIES,USER_DATA
    }
}
