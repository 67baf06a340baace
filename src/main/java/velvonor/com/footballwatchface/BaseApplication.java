package velvonor.com.footballwatchface;

import a.a.a.a.c;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        c.a(this, new Answers(), new Crashlytics());
    }
}
