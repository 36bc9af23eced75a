// Stands in for the survey SDK's InstabugDeviceProperties: device class from the configuration.
package com.instabug.library.internal.device;

import android.content.Context;

public final class InstabugDeviceProperties {

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
