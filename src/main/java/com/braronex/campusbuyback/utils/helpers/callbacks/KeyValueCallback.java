/*
 * Reports a change to a value identified by a string key.
 */
package com.braronex.campusbuyback.utils.helpers.callbacks;

public interface KeyValueCallback {

    void onValueChanged(String key, Object data);

}
