// Stand-in for io.fabric.sdk.android.Fabric (Fabric, not served by any registry). There is no crash
// reporting service, so starting the kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
