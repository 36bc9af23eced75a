// Stands in for the survey SDK's LocaleHelper: layout direction of the current configuration.
package com.instabug.library.util;

import android.content.Context;
import android.view.View;

public final class LocaleHelper {

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
