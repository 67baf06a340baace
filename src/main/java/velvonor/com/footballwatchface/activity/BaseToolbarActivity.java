/*
 * Base activity that, whenever a layout is set, makes the layout's toolbar view the support action
 * bar and then titles it from the launching intent's "title" extra.
 */
package velvonor.com.footballwatchface.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import velvonor.com.footballwatchface.R;

public abstract class BaseToolbarActivity extends AppCompatActivity {
    protected String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar();
        initTitle();
    }

    // Use the layout's toolbar as the action bar
    private void setupToolbar() {
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
    }

    private void initTitle() {
        // Without extras, title keeps its empty default; with extras that lack the key,
        // Bundle.getString yields null.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            title = bundle.getString("title");
        }
        ActionBar ab = getSupportActionBar();

        // Only an absent or empty action bar title is replaced, so a title already shown is kept.
        if (ab != null && (ab.getTitle() == null || ab.getTitle().length() == 0))
            ab.setTitle(title);
    }
}
