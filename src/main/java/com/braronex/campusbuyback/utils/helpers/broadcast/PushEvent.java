/*
 * Event kinds whose names serve as local broadcast intent actions.
 */
package com.braronex.campusbuyback.utils.helpers.broadcast;

public enum PushEvent {

    PushCompletedTransaction,
    PushReceived

}
