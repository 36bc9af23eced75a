/*
 * A ViewPager whose swiping can be switched off through the public scrollState field: both touch
 * hooks defer to ViewPager only while the field equals ScrollState.ENABLE, and otherwise return
 * false.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerNoSwipe extends ViewPager {
    public int scrollState = ScrollState.ENABLE;

    public ViewPagerNoSwipe(final Context context, final AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (this.scrollState == ScrollState.ENABLE)
            return super.onTouchEvent(event);
        else
            return false;

    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Returning false without intercepting leaves touches to child views, while the pager
        // itself cannot start a drag.
        if (this.scrollState == ScrollState.ENABLE)
            return super.onInterceptTouchEvent(event);
        else
            return false;

    }

    public static final class ScrollState {

        public static final int
                DISABLED = 2,
                ENABLE = 1;

    }
}
