package velvonor.com.footballwatchface;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.wearable.e;

import velvonor.com.footballwatchface.activity.WearRecyclerActivity;
import velvonor.com.footballwatchface.preferences.SettingsStore;

public class CountriesActivity extends WearRecyclerActivity {

  private String selectedTeam;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_list);
    final SettingsStore settingsStore = new SettingsStore(this);
    final String dialogSetting = "international_team_selection_dialog";
    boolean dialogShown = settingsStore.loadBoolean(dialogSetting, false);
    if (!dialogShown) {
      android.support.v7.app.b_2.a_2 dialogBuilder = new android.support.v7.app.b_2.a_2(this, R.style.MyAlertDialogStyle);
      dialogBuilder.a(getString(R.string.selecting_international_team_title))
          .b(getString(R.string.international_team_selection_message))
          .a(false)
          .a(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              settingsStore.saveBoolean(dialogSetting, true);
            }
          })
          .b();
      dialogBuilder.c();
    }
  }

  @Override
  public void setupToolbar() {
    if (title.equals(getString(R.string.europe))) {
      items = getResources().getStringArray(R.array.european_international_teams);
    }
  }

  @Override
  public void onItemClick(String team) {
    if (hasLeagues(team)) {
      Intent intent = new Intent(this, CountryActivity.class);
      intent.putExtra("title", team);
      startActivity(intent);
    }
  }

  @Override
  public void onItemSelected(String team) {
    b.a.a_2.b("International team %s selected", team);
    if (messageSender != null) {
      selectedTeam = team;
      messageSender.a(team, this);
      Answers.getInstance().logCustom(new CustomEvent("International Team Selected").putCustomAttribute("Country", team));
    }
  }

  @Override
  public void a(e.a_2 result) {
    Snackbar.a(coordinatorLayout, "Team changed to " + selectedTeam, 0).a();
  }

  private boolean hasLeagues(String title) {
    return title.equals(getString(R.string.england)) ||
        title.equals(getString(R.string.italy)) ||
        title.equals(getString(R.string.spain)) ||
        title.equals(getString(R.string.germany)) ||
        title.equals(getString(R.string.netherlands)) ||
        title.equals(getString(R.string.scotland));
  }
}
