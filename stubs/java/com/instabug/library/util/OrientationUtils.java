// Stands in for the survey SDK's OrientationUtils: orientation of the current configuration.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtils {

    public static boolean isInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
