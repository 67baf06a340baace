/*
 * Tests of the face as the watch shows it, fed by a phone-side WearMessageSender in the same
 * process. Before each test, start starts the face with its listener service and builds the sender
 * on a connected client. Each test reads a frame's texts and a background pixel, or changes
 * ambient mode, the peek card, the time zone or the 12/24 hour setting. In every frame the time is
 * the second text drawn and the seconds are the third.
 */
package velvonor.com.footballwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.support.wearable.watchface.CanvasWatchFaceService;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.TimeZone;

import velvonor.com.footballwatchface.wearable.WearMessageSender;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchTest {
    private CanvasWatchFaceService.Engine watch;
    private WearMessageSender phone;

    @Before
    public void start() {
        watch = Host.startWatch();
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        // Connecting before the sender is made means it starts with a connected client; the stub
        // connect sets the flag and runs its callbacks at once.
        client.connect();
        phone = WearMessageSender.create(client);
    }

    @Test
    public void defaultFaceShowsSotonBadgeTimeAndSeconds() {
        Host.Frame frame = Host.frame(watch);
        assertEquals(Host.badge(R.drawable.soton), frame.background());
        // Matches frames such as "9:05" then "07"; the texts are put in the failure message.
        assertTrue(frame.texts.toString(), frame.texts.get(1).matches("\\d{1,2}:\\d\\d") && frame.texts.get(2).matches("\\d\\d"));
    }

    @Test
    public void storedTeamAndNameAreRestoredWhenAFaceConnects() {
        // The callbacks do nothing; the stub PendingResult runs each one at once, so the data is
        // stored before the next line.
        phone.sendTeam("Celtic", result -> { });
        phone.sendName("Alex", result -> { });
        // A face started after the data was sent must read the stored team and name when it
        // starts.
        Host.Frame frame = Host.frame(Host.startFace());
        assertEquals(Host.badge(R.drawable.celtic), frame.background());
        assertTrue(frame.texts.contains("Alex"));
    }

    // An empty name, or a team without a badge, leaves what the face shows.
    @Test
    public void emptyNameOrUnknownTeamLeavesTheFace() {
        phone.sendTeam("Celtic", result -> { });
        phone.sendName("Alex", result -> { });
        // "Atlantis" has no drawable, so Team.forName gives null and the Celtic badge should stay.
        phone.sendTeam("Atlantis", result -> { });
        phone.sendName("", result -> { });
        Host.Frame frame = Host.frame(watch);
        assertEquals(Host.badge(R.drawable.celtic), frame.background());
        assertTrue(frame.texts.contains("Alex"));
    }

    @Test
    public void ambientFrameIsBlackWithoutSeconds() {
        watch.onAmbientModeChanged(true);
        Host.Frame frame = Host.frame(watch);
        assertEquals(Color.BLACK, frame.background());
        for (String text : frame.texts) {
            // The whole text must match, so "12:05" passes while any bare two-digit seconds text
            // fails.
            assertFalse(text, text.matches("\\d\\d"));
        }
    }

    @Test
    public void visiblePeekCardHidesTheName() {
        phone.sendName("Alex", result -> { });
        // A card covering the lower part of the screen, from y 200 down; the empty Rect below
        // means no card.
        watch.onPeekCardPositionUpdate(new Rect(0, 200, Host.SIZE, Host.SIZE));
        assertFalse(Host.frame(watch).texts.contains("Alex"));
        watch.onPeekCardPositionUpdate(new Rect());
        assertTrue(Host.frame(watch).texts.contains("Alex"));
    }

    // A time-zone change is read again; the hours follow the 12 or 24 hour setting (midnight: "00" or "12").
    @Test
    public void hoursFollowTheZoneAnd12Or24HourSetting() {
        TimeZone original = TimeZone.getDefault();
        try {
            // The offset makes local time midnight: at 05 UTC the zone is GMT-5, giving 00; at 20
            // UTC it is GMT+4, giving 24, that is 00.
            int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            TimeZone.setDefault(TimeZone.getTimeZone(hour <= 12 ? "GMT-" + hour : "GMT+" + (24 - hour)));
            // The broadcast makes the face read the zone again; idling the main looper runs its
            // receiver.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
            // Midnight shows as "00:" in 24-hour mode and as "12:" in 12-hour mode.
            assertTrue(Host.frame(watch).texts.get(1).startsWith("00:"));
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
            assertTrue(Host.frame(watch).texts.get(1).startsWith("12:"));
        } finally {
            // The default zone is restored, so later tests in the same JVM keep the real one.
            TimeZone.setDefault(original);
        }
    }
}
