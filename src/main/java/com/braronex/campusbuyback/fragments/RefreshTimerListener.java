/*
 * Forwards each RepeatingTimer tick to updateClockViews, keeping the date and time current while
 * the timer runs.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;

final class RefreshTimerListener implements RepeatingTimer.Listener {

    final DarkMainFragment fragment;

    RefreshTimerListener(DarkMainFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onTick() {
        fragment.updateClockViews();
    }
}
