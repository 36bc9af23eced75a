// Stands in for the survey SDK's ActivityRef: a weak hold on the activity to capture.
package com.instabug.library.instacapture;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityRef {

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
