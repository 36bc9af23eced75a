/*
 * A platform Switch that passes itself, its context and its XML attributes to
 * FontAttributeHelper.applyFontFromAttributes once it is constructed.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SmartSwitch extends Switch {
    public SmartSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontAttributeHelper.applyFontFromAttributes(this, context, attrs);
    }
}
