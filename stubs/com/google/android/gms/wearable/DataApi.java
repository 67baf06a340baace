// Stand-in for Google Play services' Wearable Data Layer (not served by Maven Central): items put, read back
// and listened to (see Wearable).
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface DataApi {
    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);

    PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri);

    // filterType 0: only the item at uri; otherwise every item whose uri starts with it.
    PendingResult<Status> addListener(GoogleApiClient client, DataListener listener, Uri uri, int filterType);

    PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener);

    interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    final class DataItemResult {
        private final Status status;
        private final DataItem dataItem;

        public DataItemResult(Status status, DataItem dataItem) {
            this.status = status;
            this.dataItem = dataItem;
        }

        public Status getStatus() {
            return status;
        }

        // null when no item stands at the uri asked for
        public DataItem getDataItem() {
            return dataItem;
        }
    }
}
