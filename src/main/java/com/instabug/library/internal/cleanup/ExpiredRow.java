package com.instabug.library.internal.cleanup;

/**
 * A holder for the data of a single row collected during the row query. It holds
 * the timestamp and the key
 */
public final class ExpiredRow {
    /**
     * Rows are held here before any age check; the runner decides which are expired.
     */
    final ColumnValue<String> keyColumn;
    final ColumnValue<Long> timestampColumn;

    public ExpiredRow(ColumnValue<String> keyColumn, ColumnValue<Long> timestampColumn) {
        this.keyColumn = keyColumn;
        this.timestampColumn = timestampColumn;
    }
}
