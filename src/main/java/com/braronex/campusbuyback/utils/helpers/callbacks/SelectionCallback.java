/*
 * Receives the user's choice from a selection, either a University or a distance filter option,
 * each through its own method.
 */
package com.braronex.campusbuyback.utils.helpers.callbacks;

import com.braronex.campusbuyback.utils.helpers.dialogs.FilterDistance;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

public interface SelectionCallback {

    void onUniversitySelected(University selection);

    void onDistanceSelected(FilterDistance.DistanceFilter selection);

}
