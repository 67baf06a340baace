/*
 * Owns one Google Play services client with the Wearable API and fans its connection events out to
 * registered listeners. The first addListener builds and connects the client, tied to that
 * activity; later listeners reuse it. Listeners sit in a weak-keyed set, so one no longer
 * referenced elsewhere drops out by itself. On connect, a single WearMessageSender wrapping the
 * client goes to every listener.
 */
package velvonor.com.footballwatchface.wearable;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class WearConnectionManager implements GoogleApiClient.OnConnectionFailedListener {
    private final Set<ConnectionListener> listeners;
    private GoogleApiClient client = null;

    WearConnectionManager(Set<ConnectionListener> listeners) {
        this.listeners = listeners;
    }

    public static WearConnectionManager create() {
        // The set is backed by a WeakHashMap, so keys are held weakly and compared with equals.
        Set<ConnectionListener> listeners = Collections.newSetFromMap(new WeakHashMap<ConnectionListener, Boolean>());
        return new WearConnectionManager(listeners);
    }

    public void addListener(FragmentActivity activity, ConnectionListener connectionListener) {
        listeners.add(connectionListener);
        if (client == null) {
            buildClient(activity);
        }
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
        // client is created only in addListener, so this call needs addListener to have run first.
        client.disconnect();
    }

    private void buildClient(FragmentActivity activity) {
        client = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(new ConnectionCallbacks())
                .enableAutoManage(activity, this)
                .addApi(Wearable.API)
                .build();

        client.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        String errorMessage = connectionResult.getErrorMessage();
        // For example, a failure with no message and code API_UNAVAILABLE reaches listeners as
        // "Wear API Unavailable", while other empty messages pass through unchanged.
        if (TextUtils.isEmpty(errorMessage)
                && connectionResult.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
            errorMessage = "Wear API Unavailable";
        }

        for (ConnectionListener listener : listeners) {
            listener.onConnectionFailed(errorMessage);
        }
    }

    public interface ConnectionListener {
        void onConnected(WearMessageSender messageSender);
        void onConnectionSuspended(int reason);
        void onConnectionFailed(String errorMessage);
    }

    private final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
        @Override
        public void onConnected(Bundle bundle) {
            WearMessageSender messageSender = WearMessageSender.create(client);
            for (ConnectionListener listener : listeners) {
                listener.onConnected(messageSender);
            }
        }

        @Override
        public void onConnectionSuspended(int reason) {
            for (ConnectionListener listener : listeners) {
                listener.onConnectionSuspended(reason);
            }
        }
    }
}
