/*
 * Receives an untyped value being set under a string key.
 */
package com.braronex.campusbuyback.utils.helpers.callbacks;

public interface KeyValueListener {

    void onValueSet(String key, Object data);

}
