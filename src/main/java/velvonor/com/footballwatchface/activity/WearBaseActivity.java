/*
 * Base activity for screens that talk to a paired watch. On create it sets the shared list layout,
 * keeps the coordinator layout for snackbars, and registers itself with a new
 * WearConnectionManager. When the connection comes up, the manager hands over a WearMessageSender
 * that subclasses use through messageSender; until then that field is null. Suspension and failure
 * show as snackbars, and the listener is removed on destroy.
 */
package velvonor.com.footballwatchface.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

import velvonor.com.footballwatchface.R;
import velvonor.com.footballwatchface.adapter.ItemClickListener;
import velvonor.com.footballwatchface.wearable.WearConnectionManager;
import velvonor.com.footballwatchface.wearable.WearMessageSender;
import timber.log.Timber;

abstract public class WearBaseActivity extends BaseToolbarActivity implements ResultCallback<DataApi.DataItemResult>, ItemClickListener, WearConnectionManager.ConnectionListener {
    protected CoordinatorLayout coordinatorLayout;
    protected WearMessageSender messageSender;
    protected WearConnectionManager connectionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs the whole setContentView override chain, so subclasses build their views
        // before connectionManager exists.
        setContentView(R.layout.activity_base_list);

        connectionManager = WearConnectionManager.create();
        connectionManager.addListener(this, this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
    }

    @Override
    protected void onDestroy() {
        // removeListener also disconnects the manager's client.
        connectionManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onConnected(WearMessageSender messageSender) {
        this.messageSender = messageSender;
        Timber.d("Connected");
    }

    @Override
    public void onConnectionSuspended(int reason) {
        Timber.d("Suspended");
        Snackbar.make(coordinatorLayout, "Connection to watch suspended", Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onConnectionFailed(String errorMessage) {
        Timber.d("Failed");
        Snackbar.make(coordinatorLayout, "Connection to watch failed", Snackbar.LENGTH_INDEFINITE)
                .show();
    }

}
