/*
 * Reads and writes the key/value fields of this watch's Wearable data item at "/wear", with every
 * answer handed to a callback. An instance made by create looks up the local node, builds the
 * item's uri and asks the data layer for the item. An instance made by fromDataItem answers
 * fetchDataMap from the item it holds instead. putString reads the whole map first, then writes it
 * back with one key replaced, so writing one field keeps the others.
 */
package velvonor.com.footballwatchface.activity;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

// The watch's team and name, kept in its "/wear" data item.
public class TeamDataClient {
    private static final String PATH = "/wear";

    private final GoogleApiClient client;
    private final DataItem dataItem;

    private TeamDataClient(GoogleApiClient client, DataItem dataItem) {
        this.client = client;
        this.dataItem = dataItem;
    }

    public static TeamDataClient create(Context context, GoogleApiClient client) {
        // dataItem stays null, so fetchDataMap always goes through fetchTeamId and the data layer
        // using this client.
        return new TeamDataClient(client, null);
    }

    // Reads the data of an item already received.
    public static TeamDataClient fromDataItem(DataItem dataItem) {
        // With no client, fetchDataMap answers from the held item and never reaches the data
        // layer.
        return new TeamDataClient(null, dataItem);
    }

    // Stores one value, keeping the other fields of the item; nothing is stored when they can't be read.
    public void putString(final String key, final String value, final ResultCallback<DataApi.DataItemResult> callback) {
        fetchDataMap(new ResultCallback<TeamDataResult>() {
            @Override
            public void onResult(TeamDataResult result) {
                // On a failed read the caller's callback is never called, so a caller waiting on
                // it hears nothing.
                if (!result.getStatus().isSuccess()) {
                    return;
                }
                PutDataMapRequest request = PutDataMapRequest.create(PATH);
                // Old keys are copied in first and the new value is put last, so storing "team"
                // keeps a stored "name", and the same key is overwritten.
                request.getDataMap().putAll(result.getDataMap());
                request.getDataMap().putString(key, value);
                Wearable.DataApi.putDataItem(client, request.asPutDataRequest()).setResultCallback(callback);
            }
        });
    }

    public void fetchDataMap(final ResultCallback<TeamDataResult> callback) {
        if (dataItem != null) {
            // Status code 0 is the success code; the callback runs before this method returns.
            callback.onResult(new TeamDataResult(new Status(0), DataMapItem.fromDataItem(dataItem).getDataMap()));
            return;
        }
        fetchTeamId(new ResultCallback<TeamIdResult>() {
            @Override
            public void onResult(TeamIdResult result) {
                Wearable.DataApi.getDataItem(client, result.getUri()).setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                    @Override
                    public void onResult(DataApi.DataItemResult result) {
                        DataItem item = result.getDataItem();
                        // A missing item gives an empty map with the call's own status, so a first
                        // read sees no keys rather than null.
                        DataMap dataMap = item == null ? new DataMap() : DataMapItem.fromDataItem(item).getDataMap();
                        callback.onResult(new TeamDataResult(result.getStatus(), dataMap));
                    }
                });
            }
        });
    }

    // The uri of this watch's "/wear" item.
    public void fetchTeamId(final ResultCallback<TeamIdResult> callback) {
        Wearable.NodeApi.getLocalNode(client).setResultCallback(new ResultCallback<NodeApi.GetLocalNodeResult>() {
            @Override
            public void onResult(NodeApi.GetLocalNodeResult result) {
                String node = result.getNode().getId();
                callback.onResult(new TeamIdResult(new Uri.Builder().scheme("wear").authority(node).path(PATH).build()));
            }
        });
    }
}
