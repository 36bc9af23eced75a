/*
 * An AppCompat radio button that passes itself, its context and its XML attributes to
 * FontAttributeHelper.applyFontFromAttributes once it is constructed.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class SmartRadioButton extends AppCompatRadioButton {
    public SmartRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontAttributeHelper.applyFontFromAttributes(this, context, attrs);

    }
}
