// Stand-in for com.google.firebase.FirebaseApp (Firebase SDK, not served by any registry).
// The real SDK captures the application context at start; here it is read from the running
// ActivityThread. The other Firebase stand-ins keep one instance per application, so a new
// Application (a new process, or a new Robolectric test) starts from a clean state.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp getInstance() {
        try {
            return new FirebaseApp((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public Context getApplicationContext() {
        return context;
    }
}
