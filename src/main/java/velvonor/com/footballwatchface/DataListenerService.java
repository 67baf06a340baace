/*
 * Copies team settings from incoming Wearable data changes into local storage. When data items
 * change, onDataChanged freezes the events, builds and connects a GoogleApiClient on the first
 * call (blocking), and wraps it in a TeamDataClient. Each event whose item path is
 * "/footballwatchface" then has its "team" and "name" strings written through that client. The
 * client field is kept across calls and is disconnected in onDestroy.
 */
package velvonor.com.footballwatchface;

import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import velvonor.com.footballwatchface.activity.TeamDataClient;
import timber.log.Timber;

import java.util.List;

public class DataListenerService extends WearableListenerService {
    /**
     * Created on the first onDataChanged and reused by later calls; null until then.
     */
    private GoogleApiClient client;

    private void processDataItem(TeamDataClient dataClient, DataItem dataChanged){
        Uri uri = dataChanged.getUri();
        String path = uri.getPath();
        // Items on any other path are ignored.
        if(path.equals("/footballwatchface")){
            sendStringField(dataClient, dataChanged, "team");
            sendStringField(dataClient, dataChanged, "name");
        }
    }
    /**
     * Reads one string from the item's DataMap and passes it to putString under the same key; a
     * missing key (null) sends nothing.
     */
    private void sendStringField(final TeamDataClient dataClient, DataItem dataChanged, final String key){
        DataMapItem map = DataMapItem.fromDataItem(dataChanged);
        final String value = map.getDataMap().getString(key);
        if(value != null){
            dataClient.putString(key, value, new ResultCallback<DataApi.DataItemResult>() {
                @Override
                public void onResult(DataApi.DataItemResult result) {
                    Timber.d("String %s stored", value);
                }
            });
        }
    }
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Frozen copies stay usable after the buffer is released, which happens once this callback
        // returns.
        List<DataEvent> events = FreezableUtils.freezeIterable(dataEvents);
        if(client == null){
            client = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .build();
        }
        // Blocks this callback's thread until the connection attempt ends; on failure the events
        // are dropped after logging.
        ConnectionResult connectionResult = client.blockingConnect();
        if(!connectionResult.isSuccess()){
            Timber.e("Error connecting to GoogleApiClient: %s", connectionResult.getErrorMessage());
            return;
        }
        TeamDataClient dataClient = TeamDataClient.create(this, client);
        for (DataEvent event : events) {
            processDataItem(dataClient, event.getDataItem());
        }
    }
    @Override
    public void onDestroy() {
        if(client != null){
            client.disconnect();
        }
        super.onDestroy();
    }
}
