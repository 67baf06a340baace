/*
 * Starts Fabric with Answers and Crashlytics when the application is created, before any activity
 * logs events through Answers.
 */
package velvonor.com.footballwatchface;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Answers(), new Crashlytics());
    }
}
