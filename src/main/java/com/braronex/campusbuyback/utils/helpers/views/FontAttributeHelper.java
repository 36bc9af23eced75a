package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.braronex.campusbuyback.utils.helpers.FontHelper;

/**
 * Applies the FontHelper.FontName named by a view's fontName XML attribute (e.g.
 * app:fontName="CaviarDreams"); a view without it keeps its font.
 */
public final class FontAttributeHelper {

    public static void applyFontFromAttributes(View view, Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("fontName".equals(attrs.getAttributeName(i))) {
                FontHelper.applyFont(view, FontHelper.FontName.valueOf(attrs.getAttributeValue(i)));
            }
        }
    }
}
