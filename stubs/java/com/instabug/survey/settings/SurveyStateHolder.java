// Stands in for the survey SDK's SurveyStateHolder: whether the app is live, and the host's show/dismiss callbacks.
package com.instabug.survey.settings;

public final class SurveyStateHolder {

    public interface OnShowCallback {
        void onShow();
    }

    public interface OnDismissCallback {
        void onDismiss();
    }

    private static volatile boolean appLive;
    private static volatile OnShowCallback onShowCallback;
    private static volatile OnDismissCallback onDismissCallback;

    public static void setAppLive(boolean live) {
        appLive = live;
    }

    public static boolean isAppLive() {
        return appLive;
    }

    public static OnShowCallback getOnShowCallback() {
        return onShowCallback;
    }

    public static void setOnShowCallback(OnShowCallback callback) {
        onShowCallback = callback;
    }

    public static OnDismissCallback getOnDismissCallback() {
        return onDismissCallback;
    }

    public static void setOnDismissCallback(OnDismissCallback callback) {
        onDismissCallback = callback;
    }
}
