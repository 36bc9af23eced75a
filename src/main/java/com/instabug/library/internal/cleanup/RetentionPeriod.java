package com.instabug.library.internal.cleanup;

import java.util.concurrent.TimeUnit;

/**
 * This class handles the max number of entries and the period of time to keep the entry on the
 * table
 */
public enum RetentionPeriod {
    USER_DATA() {
        private static final int PERIOD_IN_MONTHS = 6;
        private static final int MAX_COUNT = 100;

        @Override
        public long getMaxAgeMillis() {
            // Months are taken as 30 days: 6 × 30 = 180 days, or 15,552,000,000 ms.
            return TimeUnit.DAYS.toMillis(PERIOD_IN_MONTHS * 30);
        }

        @Override
        public long getMaxCount() {
            return MAX_COUNT;
        }
    };

    /**
     * Returned by the base methods for any constant that does not override them.
     */
    public static final long VALUE_UNDEFINED = -1;

    public long getMaxAgeMillis() {
        return VALUE_UNDEFINED;
    }

    public long getMaxCount() {
        return VALUE_UNDEFINED;
    }
}
