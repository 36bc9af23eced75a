/*
 * Draws one circle per adapter page as a centred row, filled for the pager's current item and
 * outlined for the rest. setViewPager stores the pager and adds a listener that redraws on every
 * page selection; without a pager or adapter, onDraw draws nothing.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        // Each dot is 2r wide with a 2r gap, so count dots span (2*count-1)*2r. For example, a
        // height of 40 gives r = 10, and three dots span 100; in a 300-wide view the first centre
        // is (300-100)/2+10 = 110, and the next ones are at 150 and 190.
        float start = (getWidth() - (count * 2 - 1) * radius * 2) / 2f + radius;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
