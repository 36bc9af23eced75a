// Stands in for the survey SDK's Feature: the features the survey screens check.
package com.instabug.library;

public enum Feature {
    SURVEYS,
    WHITE_LABELING;

    public enum State {
        ENABLED,
        DISABLED
    }
}
