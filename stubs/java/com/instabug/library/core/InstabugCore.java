// Stands in for the survey SDK's InstabugCore: the state of each feature; a feature with a state set is available.
package com.instabug.library.core;

import com.instabug.library.Feature;

import java.util.EnumMap;
import java.util.Map;

public final class InstabugCore {

    private static final Map<Feature, Feature.State> states = new EnumMap<>(Feature.class);

    public static synchronized void setFeatureState(Feature feature, Feature.State state) {
        states.put(feature, state);
    }

    public static synchronized boolean isFeatureAvailable(Feature feature) {
        return states.containsKey(feature);
    }

    public static synchronized Feature.State getFeatureState(Feature feature) {
        Feature.State state = states.get(feature);
        return state != null ? state : Feature.State.DISABLED;
    }
}
