/*
 * When Firebase issues or refreshes this app's instance token, the token is written to the
 * Realtime Database, keyed by the device's Android ID. The outcome is only logged, both on success
 * and on failure.
 */
package com.braronex.campusbuyback.utils.helpers.firebase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;

public class SmartFirebaseInstanceIdService extends FirebaseInstanceIdService {

    static final String TAG = SmartFirebaseInstanceIdService.class.getSimpleName();

    /**
     * Called when the InstanceID token is generated or updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        DebugLog.log(TAG, "Refreshed token: " + refreshedToken);

        // The Android ID is the database key, so a later refresh on the same device overwrites the
        // previous token.
        String deviceId = AppHelpers.getAndroidId(getBaseContext());
        DatabaseReference referenceF = FirebaseDatabase.getInstance().getReference();


        DebugLog.log(TAG, "deviceID: " + deviceId);

        // Stores the token under devices/<deviceId>/token
        referenceF.child("devices").child(deviceId).child("token")
                .setValue(refreshedToken)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void o) {
                        DebugLog.log(TAG, "deviceID saved");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed write is only printed and logged, with no retry. The stored
                        // token stays out of date until the next refresh succeeds.
                        e.printStackTrace();
                        DebugLog.log(TAG, "deviceID error saved=" + e.getMessage());
                    }
                });


    }
}
