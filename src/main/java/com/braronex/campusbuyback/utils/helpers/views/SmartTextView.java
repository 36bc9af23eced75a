/*
 * An AppCompat text view that, after the superclass has read its XML attributes, passes itself,
 * its context and those attributes to FontAttributeHelper.applyFontFromAttributes.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SmartTextView extends AppCompatTextView {
    private static final String TAG = "SmartTextView";


    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontAttributeHelper.applyFontFromAttributes(this, context, attrs);

    }
}
