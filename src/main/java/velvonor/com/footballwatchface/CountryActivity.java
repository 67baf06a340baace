/*
 * Shows the leagues of one country as scrollable tabs, one TeamListFragment per league, and turns
 * a team click into a send through messageSender plus an Answers event tagged with team and
 * country; onResult then confirms the last team in a snackbar. The country arrives as the "title"
 * extra and picks the league array in getLeagues.
 */
package velvonor.com.footballwatchface;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.wearable.DataApi;

import velvonor.com.footballwatchface.activity.WearBaseActivity;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryActivity extends WearBaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String country;
    private String team;

    private TeamPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // Without extras country stays null, and the switch in getLeagues then throws
        // NullPointerException, so callers must pass a title.
        if (extras != null) {
            country = extras.getString("title");
        }

        viewPager = (ViewPager) findViewById(R.id.container);
        // Instantiate TabLayout
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The adapter must be set before setupWithViewPager so the tabs are created from its page
        // titles.
        setupTabs();

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    public void setupTabs() {
        List<String> titles = Arrays.asList(getLeagues());
        List<TeamListFragment> fragments = new ArrayList<>(titles.size());

        // Fragments and titles share indexes, which TeamPagerAdapter relies on to pair each page
        // with its tab label.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(TeamListFragment.newInstance(titles.get(i)));
        }

        pagerAdapter = new TeamPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onItemClick(String team) {
        Timber.i("Team %s selected", team);
        if (messageSender != null) {
            // Kept for the snackbar in onResult; nothing is sent or logged while messageSender is
            // null.
            this.team = team;
            messageSender.sendTeam(team, this);
            Answers.getInstance().logCustom(new CustomEvent("Team Selected")
                    .putCustomAttribute("Team", team)
                    .putCustomAttribute("Country", country));
        }
    }

    @Override
    public void onItemSelected(String teamName) {
    }

    @Override
    public void onResult(DataApi.DataItemResult result) {
        Snackbar.make(coordinatorLayout, "Team changed to " + team, Snackbar.LENGTH_LONG).show();
    }

    private String[] getLeagues() {
        String[] leagues;
        // Cases use literal names; e.g. "Spain" loads spanish_leagues, whose entries become tab
        // titles and the league keys of each TeamListFragment. Any other name falls to the empty
        // array, leaving the pager with no pages.
        switch (country) {
            case "England":
                leagues = getResources().getStringArray(R.array.english_leagues);
                break;
            case "Scotland":
                leagues = getResources().getStringArray(R.array.scottish_leagues);
                break;
            case "Italy":
                leagues = getResources().getStringArray(R.array.italian_leagues);
                break;
            case "Spain":
                leagues = getResources().getStringArray(R.array.spanish_leagues);
                break;
            case "Germany":
                leagues = getResources().getStringArray(R.array.german_leagues);
                break;
            case "Netherlands":
                leagues = getResources().getStringArray(R.array.dutch_leagues);
                break;
            default:
                leagues = new String[0];
        }
        return leagues;
    }
}
