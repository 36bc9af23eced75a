/*
 * A ViewPagerNoSwipe whose height follows its width: the constructor maps the Ratio attribute's
 * enum value to a width-to-height ratio, and onMeasure forces an exact height from the parent's
 * width. Swipe gating still comes from the superclass.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.braronex.campusbuyback.R;

public class ViewPagerAspectRatio extends ViewPagerNoSwipe {
    /**
     * The value -1 marks that no ratio was chosen, in which case measurement is left unchanged.
     */
    private float aspectRatio = -1;

    public ViewPagerAspectRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Ratio, 0, 0);
            try {
                // Reads the first entry of the Ratio styleable; any value outside 0 to 4 keeps the
                // -1 sentinel.
                int ratio = a.getInt(0, -1);
                switch (ratio) {
                    case 0: // 16:9
                        aspectRatio = 16f / 9f;
                        break;
                    case 1: // 4:3
                        aspectRatio = 4f / 3f;
                        break;
                    case 2: // 32:9
                        aspectRatio = 32f / 9f;
                        break;
                    case 3: // 2:3
                        aspectRatio = 2f / 3f;
                        break;
                    case 4: // 1:1
                        aspectRatio = 1f;
                        break;
                    default:
                        aspectRatio = -1;
                        break;
                }
                invalidate();
                requestLayout();

            } finally {
                a.recycle();
            }
        }
    }

    public float getmAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width is the spec's size whatever its mode; ratio 2:3 with a width of 200 gives
            // 200/0.667 = 300, so the pager is taller than it is wide, and both dimensions are
            // passed on as EXACTLY.
            int height = Math.round(width / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


}
