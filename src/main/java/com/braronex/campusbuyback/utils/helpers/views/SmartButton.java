/*
 * An AppCompat button that, after the superclass has read its XML attributes, passes itself, its
 * context and those attributes to FontAttributeHelper.applyFontFromAttributes.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class SmartButton extends AppCompatButton {
    private static final String TAG = "SmartButton";


    public SmartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontAttributeHelper.applyFontFromAttributes(this, context, attrs);
    }

}
