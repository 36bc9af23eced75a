/*
 * Wraps an Activity to check and request the external-storage and camera runtime permissions
 * through the support-library compat calls. Each request either shows a long Toast, when a
 * rationale should be shown, or asks for the permission with a fixed request code that the
 * activity's result callback receives.
 */
package com.braronex.campusbuyback.utils.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public final class PermissionHelper
{
    /**
     * Serves as the Context for checks and toasts and as the target of permission requests.
     */
    Activity activity;

    public PermissionHelper(Activity activity)
    {
        this.activity = activity;
    }

    public final boolean hasStoragePermission()
    {
        // True only when the permission is granted, so denied and never-asked both give false.
        return
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCameraPermission()
    {
        return
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED;
    }


    public final void requestStoragePermission()
    {
        // This returns true when the user has denied the permission before, and on that path no
        // system dialog appears, only the Toast.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {

            // Tell the user to grant the permission in the App Settings

            Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();

        }
        else
        {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
        }
    }

    /**
     * Same flow as requestStoragePermission, but with request code 3 instead of 2 so the result
     * callback can tell the two apart.
     */
    public final void requestCameraPermission()
    {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CAMERA))
        {

            // Tell the user to grant the permission in the App Settings
            Toast.makeText(activity, "Camera permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        }
        else
        {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    3);
        }
    }

}
