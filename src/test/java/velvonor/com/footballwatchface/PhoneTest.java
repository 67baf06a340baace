/*
 * Robolectric tests that drive the phone screens against a watch face running in the same process.
 * A fresh face is started before each test, then the test taps through the settings, continents,
 * countries and country screens. It checks the next frame the face draws, or the text shown in a
 * screen's coordinator layout. next follows the intent the last screen started, so a flow can
 * chain across screens, and indexOf finds a row by its name so the tests do not depend on row
 * positions.
 */
package velvonor.com.footballwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Native graphics gives real pixels in the frame bitmaps, which the background checks compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneTest {
    /**
     * Host.startWatch also sets up the data listener service, so what the phone screens send
     * reaches this engine's frames.
     */
    private CanvasWatchFaceService.Engine watch;

    @Before
    public void startWatch() {
        watch = Host.startWatch();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent the screen started; a screen that started nothing gives null here and
        // the test fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built with the same intent, so extras such as "title" reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int indexOf(int array, String item) {
        // Gives -1 when the name is not in the array.
        return Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(array)).indexOf(item);
    }

    @Test
    public void settingsScreenHasNameFieldAndThreeButtons() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.name_edit_text).isShown());
        assertTrue(settings.findViewById(R.id.update_name_button).isShown());
        assertTrue(settings.findViewById(R.id.update_team_button).isShown());
        assertTrue(settings.findViewById(R.id.request_team_button).isShown());
    }

    @Test
    public void updatedNameIsDrawnOnTheFace() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.name_edit_text)).setText(" Alex ");
        // The name was typed as " Alex " while the face and snackbar expect "Alex", so the spaces
        // are trimmed before it is sent.
        settings.findViewById(R.id.update_name_button).performClick();
        // The frame is drawn right after the click; the stub PendingResult runs each callback
        // inside setResultCallback, so the send has already finished.
        assertTrue(Host.frame(watch).texts.contains("Alex"));
        assertTrue(Host.shows(settings.findViewById(R.id.coordinator_layout), "Name set to Alex"));
    }

    @Test
    public void clubPickedFromTheListsShowsItsBadge() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.update_team_button).performClick();
        ContinentsActivity continents = next(settings, ContinentsActivity.class);
        // Row 0 of the continents list is Europe, as the title checked below shows.
        Host.row((RecyclerView) continents.findViewById(R.id.recycler_view), 0).performClick();
        CountriesActivity countries = next(continents, CountriesActivity.class);
        assertEquals("Europe", countries.getSupportActionBar().getTitle());
        // The row is found by name, so England's position in the array can change.
        Host.row((RecyclerView) countries.findViewById(R.id.recycler_view),
                indexOf(R.array.european_international_teams, "England")).performClick();
        CountryActivity england = next(countries, CountryActivity.class);
        assertEquals("England", england.getSupportActionBar().getTitle());
        // England's country screen has one tab per league, five in all.
        assertEquals(5, ((TabLayout) england.findViewById(R.id.tabs)).getTabCount());

        ViewPager leagues = (ViewPager) england.findViewById(R.id.container);
        // The first league's fragment is taken from the pager adapter so its list can be tapped
        // directly.
        RecyclerView clubs = ((TeamListFragment) ((TeamPagerAdapter) leagues.getAdapter()).getItem(0)).recyclerView;
        Host.row(clubs, 0).performClick();
        // Host.badge reads the badge's top-left pixel and background reads a pixel near the
        // bottom-right corner, so they match only when the badge covers the whole face.
        assertEquals(Host.badge(R.drawable.arsenal), Host.frame(watch).background());
        assertTrue(Host.shows(england.findViewById(R.id.coordinator_layout), "Team changed to Arsenal"));
    }

    @Test
    public void longPressOnCountryPicksItsNationalTeam() {
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class,
                new Intent().putExtra("title", "Europe")).setup().get();
        // A long press picks the country's national team instead of opening its leagues.
        Host.row((RecyclerView) countries.findViewById(R.id.recycler_view),
                indexOf(R.array.european_international_teams, "Wales")).performLongClick();
        assertEquals(Host.badge(R.drawable.wales), Host.frame(watch).background());
        assertTrue(Host.shows(countries.findViewById(R.id.coordinator_layout), "Team changed to Wales"));
        // The Answers stub logs the event name and then its attribute map, giving "International
        // Team Selected {Country=Wales}"; get(0) is the first log under that tag.
        assertEquals("International Team Selected {Country=Wales}", ShadowLog.getLogsForTag("Answers").get(0).msg);
    }

    @Test
    public void requestTeamOpensAnEmailChooser() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.request_team_button).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a mailto intent, so only mail apps are offered.
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("New Team Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Team:"));
    }

    // The first-visit dialog shows once; a country without leagues opens nothing.
    @Test
    public void countriesScreenRules() {
        CountriesActivity first = Robolectric.buildActivity(CountriesActivity.class,
                new Intent().putExtra("title", "Europe")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is closed with its positive button before the list is used.
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Albania has no leagues, so tapping it must start no activity.
        Host.row((RecyclerView) first.findViewById(R.id.recycler_view),
                indexOf(R.array.european_international_teams, "Albania")).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());

        Robolectric.buildActivity(CountriesActivity.class, new Intent().putExtra("title", "Europe")).setup();
        // The second screen shows no new dialog, so the latest one is still the first; the first
        // visit is remembered across screens.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    // Each league name of each country gives, through TeamListFragment, a list of clubs; R.array keeps ResourceIds' ids.
    @Test
    public void everyLeagueListsItsClubs() throws Exception {
        for (String country : new String[] {"England", "Scotland", "Italy", "Spain", "Germany", "Netherlands"}) {
            CountryActivity activity = Robolectric.buildActivity(CountryActivity.class,
                    new Intent().putExtra("title", country)).setup().get();
            ViewPager leagues = (ViewPager) activity.findViewById(R.id.container);
            // Every listed country must have at least one league page.
            assertTrue(country, leagues.getAdapter().getCount() > 0);
            for (int i = 0; i < leagues.getAdapter().getCount(); i++) {
                // Passing false turns off the scroll animation, so the page changes at once before
                // its fragment is read.
                leagues.setCurrentItem(i, false);
                TeamListFragment fragment = (TeamListFragment) ((TeamPagerAdapter) leagues.getAdapter()).getItem(i);
                assertTrue(country + " " + i, Host.row(fragment.recyclerView, 0).isShown());
            }
        }
        for (Field field : ResourceIds.array.class.getFields()) {
            // Each public id in ResourceIds.array must equal the R.array field of the same name; a
            // mismatch names the field in the message.
            assertEquals(field.getName(), field.getInt(null), R.array.class.getField(field.getName()).getInt(null));
        }
    }

    @Test
    public void everyTeamThatCanBePickedHasABadge() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : ResourceIds.array.class.getFields()) {
            // Only arrays whose names end in "_teams" hold team names that can be picked.
            if (field.getName().endsWith("_teams")) {
                for (String team : resources.getStringArray(resources.getIdentifier(field.getName(), "array",
                        RuntimeEnvironment.getApplication().getPackageName()))) {
                    // Team.forName lowercases and turns spaces into underscores, so "Manchester
                    // United" needs a drawable named manchester_united; without one it gives null.
                    assertNotNull(team, Team.forName(RuntimeEnvironment.getApplication(), team));
                }
            }
        }
    }
}
