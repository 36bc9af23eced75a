// Stands in for the survey SDK's gesture SurveyUi: a question dialog follows a sideways drag and springs back on release.
package com.instabug.survey.ui.gesture;

import android.view.MotionEvent;
import android.view.View;

public final class SurveyUi {

    public interface SwipeListener {
        void showNext();

        void showPrevious();
    }

    private static float downX;

    /** A fixed dialog (fixed == true) does not follow the finger. */
    public static void handleTouch(View view, MotionEvent event, boolean fixed, boolean flag, SwipeListener listener) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!fixed) view.setTranslationX(event.getRawX() - downX);
                break;
            default:
                view.setTranslationX(0);
        }
    }

    public static void reset() {
        downX = 0;
    }
}
