// Stands in for the survey SDK's DrawableUtils: colours a view's background.
package com.instabug.library.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableUtils {

    public static void setColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
        } else {
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
