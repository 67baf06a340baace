/*
 * Lists European national teams, shows a one-time notice on first entry, and handles two item
 * events: a click on a team with club leagues opens CountryActivity for it, while a selection
 * sends the team through messageSender, logs an Answers event, and later shows the chosen name in
 * a snackbar from onResult.
 */
package velvonor.com.footballwatchface;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.wearable.DataApi;

import velvonor.com.footballwatchface.activity.WearRecyclerActivity;
import velvonor.com.footballwatchface.preferences.SettingsStore;
import timber.log.Timber;

public class CountriesActivity extends WearRecyclerActivity {

  private String selectedTeam;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_list);
    final SettingsStore settingsStore = new SettingsStore(this);
    final String dialogSetting = "international_team_selection_dialog";
    boolean dialogShown = settingsStore.loadBoolean(dialogSetting, false);
    // The flag is only saved from the OK button, and the dialog cannot be cancelled, so it returns
    // on every onCreate until OK is pressed.
    if (!dialogShown) {
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
      dialogBuilder.setTitle(getString(R.string.selecting_international_team_title))
          .setMessage(getString(R.string.international_team_selection_message))
          .setCancelable(false)
          .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              settingsStore.saveBoolean(dialogSetting, true);
            }
          })
          .create();
      dialogBuilder.show();
    }
  }

  @Override
  public void initItems() {
    // Only the europe title fills items; any other title leaves items unchanged here.
    if (title.equals(getString(R.string.europe))) {
      items = getResources().getStringArray(R.array.european_international_teams);
    }
  }

  @Override
  public void onItemClick(String team) {
    // Teams without league data ignore clicks; the six names in hasLeagues must each have a case
    // in CountryActivity.getLeagues, or the opened screen gets no tabs.
    if (hasLeagues(team)) {
      Intent intent = new Intent(this, CountryActivity.class);
      intent.putExtra("title", team);
      startActivity(intent);
    }
  }

  @Override
  public void onItemSelected(String team) {
    Timber.i("International team %s selected", team);
    if (messageSender != null) {
      // Stored before sending because onResult reads it; when messageSender is null nothing is
      // sent or logged.
      selectedTeam = team;
      messageSender.sendTeam(team, this);
      Answers.getInstance().logCustom(new CustomEvent("International Team Selected").putCustomAttribute("Country", team));
    }
  }

  @Override
  public void onResult(DataApi.DataItemResult result) {
    Snackbar.make(coordinatorLayout, "Team changed to " + selectedTeam, Snackbar.LENGTH_LONG).show();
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
