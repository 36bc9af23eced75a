// Stands in for the survey SDK's Colorizer: tints drawables with the primary colour.
package com.instabug.library.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.instabug.library.Instabug;

public final class Colorizer {

    public static Drawable getPrimaryColorTintedDrawable(Drawable drawable) {
        Drawable tinted = drawable.mutate();
        tinted.setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        return tinted;
    }
}
