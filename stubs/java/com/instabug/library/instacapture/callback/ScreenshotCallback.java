// Stands in for the survey SDK's ScreenshotCallback: the outcome of one capture.
package com.instabug.library.instacapture.callback;

import android.graphics.Bitmap;

public interface ScreenshotCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable throwable);
}
