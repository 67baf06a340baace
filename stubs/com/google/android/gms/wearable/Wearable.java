// Stand-in for Google Play services' Wearable Data Layer (not served by Maven Central). The phone and the
// watch share one in-process layer per application, as one node: a put item is kept under
// wear://<node>/<path> and handed at once to each data listener whose uri matches and to each running
// WearableListenerService.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Wearable {
    static final Layer LAYER = new Layer();

    public static final Api API = new Api();
    public static final DataApi DataApi = LAYER;
    public static final NodeApi NodeApi = LAYER;

    static final class Layer implements DataApi, NodeApi {
        private final Map<Context, Device> devices = new WeakHashMap<>();

        private Device device(Context context) {
            Context application = context.getApplicationContext();
            Device device = devices.get(application);
            if (device == null) {
                device = new Device();
                devices.put(application, device);
            }
            return device;
        }

        void join(WearableListenerService service) {
            device(service).services.add(service);
        }

        void leave(WearableListenerService service) {
            device(service).services.remove(service);
        }

        @Override
        public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
            Device device = device(client.getContext());
            Uri uri = new Uri.Builder().scheme("wear").authority(device.getId()).path(request.path).build();
            DataItem item = new DataItem(uri, request.dataMap);
            device.items.put(uri, item);
            DataEventBuffer events = new DataEventBuffer(Collections.singletonList(new DataEvent(item)));
            for (Registration registration : new ArrayList<>(device.registrations)) {
                if (registration.filterType == 0 ? registration.uri.equals(uri)
                        : uri.toString().startsWith(registration.uri.toString())) {
                    // Runs on the thread that called putDataItem, before it returns; the library
                    // calls data listeners later, on the main thread.
                    registration.listener.onDataChanged(events);
                }
            }
            for (WearableListenerService service : new ArrayList<>(device.services)) {
                service.onDataChanged(events);
            }
            // Always reports status 0, success; the library can return failure statuses.
            return new PendingResult<>(new DataItemResult(new Status(0), item));
        }

        @Override
        public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
            return new PendingResult<>(new DataItemResult(new Status(0), device(client.getContext()).items.get(uri)));
        }

        @Override
        public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener, Uri uri, int filterType) {
            device(client.getContext()).registrations.add(new Registration(listener, uri, filterType));
            return new PendingResult<>(new Status(0));
        }

        @Override
        public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
            device(client.getContext()).registrations.removeIf(registration -> registration.listener == listener);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
            final Device device = device(client.getContext());
            return new PendingResult<GetLocalNodeResult>(new GetLocalNodeResult() {
                @Override
                public Node getNode() {
                    return device;
                }
            });
        }
    }

    private static final class Device implements Node {
        final Map<Uri, DataItem> items = new HashMap<>();
        final List<Registration> registrations = new ArrayList<>();
        final List<WearableListenerService> services = new ArrayList<>();

        @Override
        public String getId() {
            // The library gives each device its own id; here it is this object's identity hash in
            // hex, known only to this process.
            return Integer.toHexString(System.identityHashCode(this));
        }
    }

    private static final class Registration {
        final DataApi.DataListener listener;
        final Uri uri;
        final int filterType;

        Registration(DataApi.DataListener listener, Uri uri, int filterType) {
            this.listener = listener;
            this.uri = uri;
            this.filterType = filterType;
        }
    }
}
