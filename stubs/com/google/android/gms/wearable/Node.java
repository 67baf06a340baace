// Stand-in for Google Play services' Wearable Data Layer (not served by Maven Central): a device of the layer.
package com.google.android.gms.wearable;

public interface Node {
    String getId();
}
