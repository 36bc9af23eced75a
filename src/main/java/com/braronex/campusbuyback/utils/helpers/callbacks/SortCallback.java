/*
 * Receives the chosen sort selection, or a request to reset sorting.
 */
package com.braronex.campusbuyback.utils.helpers.callbacks;

import com.braronex.campusbuyback.utils.helpers.dialogs.SortOption;

public interface SortCallback {

    void onSortSelected(SortOption.SortSelection sortSelection);

    void onReset();
}
