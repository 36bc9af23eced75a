/*
 * Receives a changed search Filter, or notice that filtering was reset.
 */
package com.braronex.campusbuyback.utils.helpers.callbacks;

import com.braronex.campusbuyback.utils.services.schemas.search.Filter;

public interface FilterCallback {

    void onFilterChanged(Filter filter);


    void onReset();

}
