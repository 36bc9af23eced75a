// Stands in for the survey SDK's gestures SurveyUi: reports an upward swipe on the welcome dialog.
package com.instabug.survey.ui.gestures;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SurveyUi {

    public interface SwipeListener {
        void onSwipeUp();
    }

    private static float downY;

    public static void handleSwipe(View view, MotionEvent event, boolean flag1, boolean flag2, SwipeListener listener) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && downY - event.getRawY() > 4 * ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
            listener.onSwipeUp();
        }
    }
}
