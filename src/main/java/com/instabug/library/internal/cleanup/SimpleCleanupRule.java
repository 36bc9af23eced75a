package com.instabug.library.internal.cleanup;

import java.util.List;

/**
 * Extends abstract class CleanupRule and builds on its logic.
 */
public final class SimpleCleanupRule extends CleanupRule {

    final String tableName;
    final String keyColumn;
    final String timestampColumn;
    final RetentionPeriod retention;

    /**
     * Creates a new instance of SimpleCleanupRule.
     *
     * @param tableName profiles the name of the table that the rule wants to enforce the retention rule
     * @param keyColumn profiles the column in the table that we will use String value as a key
     *                  combined with timestamp to identify and delete row that met rule
     * @param timestampColumn profiles the name of date column in table that we will use long value
     *                        as a key combined with key column to identify and delete row that met rule
     * @param retention to describe how long we should keep rows in the table.
     */
    public SimpleCleanupRule(String tableName, String keyColumn, String timestampColumn, RetentionPeriod retention) {
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        this.timestampColumn = timestampColumn;
        this.retention = retention;
    }

    @Override
    public RowSource getTable() {
        // A new source is built on every call, and rows are queried each time getRows runs, never
        // cached.
        return new RowSource() {
            @Override
            public String getTableName() {
                return tableName;
            }

            @Override
            public List<ExpiredRow> getRows() {
                // Column names are used as-is in the query projection and later concatenated into
                // the delete clause, so they must be real column names of tableName.
                return RowSource.RowQuery.queryRows(tableName, keyColumn, timestampColumn);
            }
        };
    }

    @Override
    public RetentionPeriod getRetention() {
        return retention;
    }

}
