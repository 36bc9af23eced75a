package com.braronex.campusbuyback.utils.helpers.callbacks;

/**
 * The selected object arrives as T; raw users get an Object and cast it to the class they expect.
 */
public interface ItemCallback<T> {

    void onItemSelected(T object);

    void onCleared();
}
