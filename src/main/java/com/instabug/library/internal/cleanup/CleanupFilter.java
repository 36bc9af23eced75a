package com.instabug.library.internal.cleanup;

/**
 * An interface that determines whether an item should be excluded from deletion or not
 */
public interface CleanupFilter {

    /**
     * Takes no row, so a match cannot depend on the row; one match keeps the row.
     */
    boolean matches();
}
