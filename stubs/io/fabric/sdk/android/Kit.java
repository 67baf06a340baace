// Stand-in for Fabric (an analytics service, not served by Maven Central): a part Fabric is started with.
package io.fabric.sdk.android;

public abstract class Kit {
}
