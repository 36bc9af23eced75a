// Stands in for the survey SDK's InstabugLogoProvider: a plain drawn mark in place of the logo image.
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class InstabugLogoProvider {

    private static Bitmap logo;

    public static synchronized Bitmap getInstabugLogo() {
        if (logo == null) {
            logo = Bitmap.createBitmap(48, 16, Bitmap.Config.ARGB_8888);
            logo.eraseColor(Color.BLACK);
        }
        return logo;
    }
}
