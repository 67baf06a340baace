// Stand-in for Crashlytics (a crash-report service, not served by Maven Central): a Fabric kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
