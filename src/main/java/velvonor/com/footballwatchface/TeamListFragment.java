/*
 * Shows the teams of one league as a vertical list inside a pager page. The league title travels
 * in the arguments bundle, onCreate reads it, and onCreateView resolves the team names through
 * getTeams and binds them to a StringListAdapter that receives the host activity.
 */
package velvonor.com.footballwatchface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velvonor.com.footballwatchface.activity.WearBaseActivity;
import velvonor.com.footballwatchface.adapter.StringListAdapter;
import timber.log.Timber;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TeamListFragment extends Fragment {

    RecyclerView recyclerView;
    private String league;
    private StringListAdapter adapter;

    public static TeamListFragment newInstance(String league) {
        TeamListFragment fragment = new TeamListFragment();
        // Arguments survive fragment recreation, unlike constructor fields, so the league is
        // restored with the fragment.
        Bundle args = new Bundle();
        args.putString("league", league);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            league = getArguments().getString("league");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_list, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        setupRecyclerView();
        return v;
    }

    public void setupRecyclerView() {
        List<String> teams = Arrays.asList(getTeams());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The host must be a WearBaseActivity or this cast throws ClassCastException.
        adapter = new StringListAdapter(teams, (WearBaseActivity) getActivity());
        recyclerView.setAdapter(adapter);
    }

    // Looks up the "<league>_teams" array id by field name.
    public String[] getTeams() {
        String[] teams;
        try {
            // Locale.ROOT keeps the lowercasing independent of the device locale; e.g. "League 2"
            // becomes "league_2_teams".
            String converted = league.toLowerCase(Locale.ROOT).replace(" ", "_") + "_teams";
            int resource = ResourceIds.array.class.getField(converted).getInt(null);
            teams = getResources().getStringArray(resource);
        } catch (Exception e) {
            Timber.e("Failed to get teams: %s", e.toString());
            teams = new String[0];
        }
        return teams;
    }
}
