package com.instabug.survey.helper;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.settings.SurveyStateHolder;

/**
 * a simple feature utilities class used to fetch the feature status.
 */
public class SurveyFeatureUtils {

    /**
     * @return {@code true} if the surveys feature is available. {@code false}
     * otherwise.
     */
    public static boolean isSurveysAvailable() {
        // Availability and enabled state are separate checks; see isSurveysEnabled.
        return InstabugCore.isFeatureAvailable(Feature.SURVEYS);
    }

    /**
     * Called to check weather the feature is enabled or disabled.
     *
     * @return ture if the feature is enabled, otherwise false.
     */
    public static boolean isSurveysEnabled() {
        return InstabugCore.getFeatureState(Feature.SURVEYS) == Feature.State.ENABLED;
    }

    /**
     * Used to notify a listener when the survey is shown
     */
    public static void notifySurveyShown() {
        // The callback is read again inside run. If it is cleared before the post runs, the
        // resulting null is caught by the inner catch and logged. Posting to the main looper runs
        // the callback on the UI thread whatever the calling thread.
        if (SurveyStateHolder.getOnShowCallback() != null) {
            try {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SurveyStateHolder.getOnShowCallback().onShow();
                        } catch (Exception e) {
                            InstabugSDKLogger.e(SurveyFeatureUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
                        }
                    }
                });
            } catch (Exception e) {
                // Covers failures while posting; a callback error never reaches the caller.
                InstabugSDKLogger.e(SurveyFeatureUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
            }

        }
    }


    /**
     * Used to notify a listener when the survey is dismissed
     */
    public static void notifySurveyDismissed() {
        // Same flow as notifySurveyShown, including the re-read of the callback inside run. The
        // log text below names the showing runnable here too.
        if (SurveyStateHolder.getOnDismissCallback() != null) {
            try {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SurveyStateHolder.getOnDismissCallback().onDismiss();
                        } catch (Exception e) {
                            InstabugSDKLogger.e(SurveyFeatureUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
                        }
                    }
                });
            } catch (Exception e) {
                InstabugSDKLogger.e(SurveyFeatureUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
            }
        }
    }


}
