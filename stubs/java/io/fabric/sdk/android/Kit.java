// Stand-in for io.fabric.sdk.android.Kit (Fabric, not served by any registry): what Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
