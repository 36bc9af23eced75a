package com.braronex.campusbuyback.utils.helpers.callbacks;

/**
 * The selected object arrives untyped, so implementers cast it to the class they expect.
 */
public interface ItemCallback {

    void onItemSelected(Object object);

    void onCleared();
}
