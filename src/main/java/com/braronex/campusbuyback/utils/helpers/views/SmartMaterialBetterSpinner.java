/*
 * A MaterialBetterSpinner that hands itself, its context and its XML attributes to
 * FontAttributeHelper.applyFontFromAttributes after the superclass has read them, then sets the
 * floating-label mode.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.util.AttributeSet;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class SmartMaterialBetterSpinner extends MaterialBetterSpinner {
    public SmartMaterialBetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontAttributeHelper.applyFontFromAttributes(this, context, attrs);
        // highlighted floating label
        setFloatingLabel(2);
    }
}
