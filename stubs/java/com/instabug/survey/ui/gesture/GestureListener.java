// Stands in for the survey SDK's GestureListener: turns flings and taps into the callbacks.
package com.instabug.survey.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    public interface GestureCallbacks {
        void onSwipeLeft();

        void onSwipeRight();

        void onSingleTap();

        void onDoubleTap();

        void onLongPress();
    }

    private final GestureCallbacks callbacks;

    public GestureListener(GestureCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (start == null) return false;
        float dx = end.getX() - start.getX();
        if (Math.abs(dx) > Math.abs(end.getY() - start.getY()) && Math.abs(dx) > SWIPE_DISTANCE
                && Math.abs(velocityX) > SWIPE_VELOCITY) {
            if (dx < 0) callbacks.onSwipeLeft();
            else callbacks.onSwipeRight();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callbacks.onSingleTap();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        callbacks.onDoubleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        callbacks.onLongPress();
    }
}
