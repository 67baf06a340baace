/*
 * Sends single string values to the watch as data items at one fixed path. Team and name each go
 * under their own key, and the outcome of each put is reported to the given callback.
 */
package velvonor.com.footballwatchface.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

public class WearMessageSender {
    private final GoogleApiClient client;

    WearMessageSender(GoogleApiClient client) {
        this.client = client;
    }

    public static WearMessageSender create(GoogleApiClient client) {
        return new WearMessageSender(client);
    }

    public void sendTeam(String team, ResultCallback<DataApi.DataItemResult> listener) {
        sendMessage("team", team, listener);
    }

    public void sendName(String name, ResultCallback<DataApi.DataItemResult> listener) {
        sendMessage("name", name, listener);
    }

    private void sendMessage(String key, String value, ResultCallback<DataApi.DataItemResult> listener) {
        // Each call builds a new data map holding just this one key and value.
        PutDataMapRequest mapRequest = PutDataMapRequest.create("/footballwatchface");
        // setUrgent asks for the item to be synced right away rather than when the system chooses.
        mapRequest.setUrgent();
        mapRequest.getDataMap().putString(key, value);

        PutDataRequest request = mapRequest.asPutDataRequest();

        Wearable.DataApi.putDataItem(client, request).setResultCallback(listener);
    }

}
