/*
 * Settings screen wiring three buttons: one sends the trimmed name text through onItemClick to
 * messageSender.sendName, one opens ContinentsActivity to start team selection, and one opens an
 * email chooser for requesting a new team. onResult confirms the stored name in a snackbar.
 */
package velvonor.com.footballwatchface;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.gms.wearable.DataApi;

import velvonor.com.footballwatchface.activity.WearBaseActivity;
import timber.log.Timber;

public class SettingsActivity extends WearBaseActivity {

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final EditText nameEdit = (EditText) findViewById(R.id.name_edit_text);
        Button updateNameButton = (Button) findViewById(R.id.update_name_button);
        updateNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming only strips outer whitespace, so blank input is still sent as an empty
                // string.
                onItemClick(nameEdit.getText().toString().trim());
                // Asks the window to keep the soft keyboard hidden after the name is sent.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        ImageButton updateTeamButton = (ImageButton) findViewById(R.id.update_team_button);
        updateTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ContinentsActivity.class));
            }
        });

        ImageButton requestTeamButton = (ImageButton) findViewById(R.id.request_team_button);
        requestTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:developer@mail.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT,"New Team Request");
                // The three parts join with no line breaks, giving the single body line "Team:
                // League:  Country:  ".
                intent.putExtra(Intent.EXTRA_TEXT,"Team:  " +
                        "League:  " +
                        "Country:  ");
                // A chooser is shown so the user picks the mail app each time instead of a
                // default.
                startActivity(Intent.createChooser(intent, "Send Request"));
            }
        });
    }

    @Override
    public void onItemClick(String name) {
        Timber.i("Name set to %s", name);
        // With no messageSender nothing is sent and name is not updated; name is stored first
        // because onResult reads it.
        if (messageSender != null) {
            this.name = name;
            messageSender.sendName(name, this);
        }
    }

    @Override
    public void onItemSelected(String item) {
    }

    @Override
    public void onResult(DataApi.DataItemResult result) {
        Snackbar.make(coordinatorLayout, "Name set to " + name, Snackbar.LENGTH_LONG).show();
    }
}
