// Stand-in for Google Play services' Wearable Data Layer (not served by Maven Central): a service that gets every
// change of the layer while it runs.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        Wearable.LAYER.join(this);
    }

    @Override
    public void onDestroy() {
        Wearable.LAYER.leave(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }
}
