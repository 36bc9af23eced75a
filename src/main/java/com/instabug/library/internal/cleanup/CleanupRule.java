package com.instabug.library.internal.cleanup;

/**
 * Cleanup rule that gives the table whose rows (key and timestamp) are matched against the rule's
 * retention period and deleted if conditions are met.
 */
public abstract class CleanupRule {

    /**
     * Called once per rule on each run of the runner.
     */
    public abstract RowSource getTable();

    public abstract RetentionPeriod getRetention();
}
