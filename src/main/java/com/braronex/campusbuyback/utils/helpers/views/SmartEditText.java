/*
 * A MaterialEditText that passes itself and its XML attributes to FontAttributeHelper, sets the
 * floating-label mode and supplies a default IME action.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

public class SmartEditText extends com.rengwuxian.materialedittext.MaterialEditText {

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontAttributeHelper.applyFontFromAttributes(this, context, attrs);
        // highlighted floating label
        setFloatingLabel(2);
        // An IME option of 0 means none was set, so only then is Next used; a choice made in XML
        // stays.
        if (getImeOptions() == 0)
            setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }
}
