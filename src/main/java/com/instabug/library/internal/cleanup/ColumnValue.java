package com.instabug.library.internal.cleanup;

/**
 * Generic class that combines the column name and value for a single row
 */
public final class ColumnValue<T> {

    /**
     * The column name travels with the value so the delete clause can be built from it.
     */
    final String column;
    final T value;

    public ColumnValue(String column, T value) {
        this.column = column;
        this.value = value;
    }
}
