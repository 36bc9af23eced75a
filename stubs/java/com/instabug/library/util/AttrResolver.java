// Stands in for the survey SDK's AttrResolver: reads colours from the context's theme.
package com.instabug.library.util;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {

    public static int getBackgroundColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }
}
