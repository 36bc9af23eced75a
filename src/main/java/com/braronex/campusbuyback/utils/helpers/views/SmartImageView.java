/*
 * An AppCompat image view that can tie its height to its width: the constructor maps the Ratio
 * attribute's enum value to a width-to-height ratio, and onMeasure turns the parent's width into
 * an exact height using that ratio.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.braronex.campusbuyback.R;

public class SmartImageView extends AppCompatImageView {
    /**
     * The value -1 means no ratio was chosen, and measurement is then left to the superclass.
     */
    private float aspectRatio = -1;

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Ratio, 0, 0);
            try {
                // Reads the first entry of the Ratio styleable; any value outside 0 to 4 falls
                // back to -1.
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
                // Recycling in finally returns the TypedArray even if reading it throws.
                a.recycle();
            }
        }
    }

    public float getmAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width is the spec's size whatever its mode; with ratio 4:3 a width of 320 gives
            // 320/1.333 = 240, and both sizes are then passed on as EXACTLY.
            int height = Math.round(width / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else // for other sizes as it is
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
