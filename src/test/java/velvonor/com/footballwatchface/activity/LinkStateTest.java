/*
 * Checks how SettingsActivity reacts when its watch link fails or is suspended. A listener added
 * to the activity's connection manager records the failure text it gets. The test then looks for
 * the snackbar text in the activity's coordinator layout.
 */
package velvonor.com.footballwatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velvonor.com.footballwatchface.Host;
import velvonor.com.footballwatchface.SettingsActivity;
import velvonor.com.footballwatchface.wearable.WearConnectionManager;
import velvonor.com.footballwatchface.wearable.WearMessageSender;

@RunWith(RobolectricTestRunner.class)
public class LinkStateTest {
    /**
     * Set by the listener; it stays null if onConnectionFailed is never reached.
     */
    private String failure;

    // A failure with no message and API_UNAVAILABLE reads "Wear API Unavailable".
    @Test
    public void failedOrSuspendedLinkShowsItsSnackbar() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        WearConnectionManager.ConnectionListener listener = new WearConnectionManager.ConnectionListener() {
            @Override
            public void onConnected(WearMessageSender messageSender) {
            }

            @Override
            public void onConnectionSuspended(int reason) {
            }

            @Override
            public void onConnectionFailed(String errorMessage) {
                failure = errorMessage;
            }
        };
        activity.connectionManager.addListener(activity, listener);
        // The failure handler is called directly, because the stub client's connect never fails.
        activity.connectionManager.onConnectionFailed(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
        assertEquals("Wear API Unavailable", failure);
        assertTrue(Host.shows(activity.coordinatorLayout, "Connection to watch failed"));

        // The activity's own suspension handler is called; cause 1 is only a sample value.
        activity.onConnectionSuspended(1);
        assertTrue(Host.shows(activity.coordinatorLayout, "Connection to watch suspended"));
    }
}
