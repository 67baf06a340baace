/*
 * Base screen for a vertical list of strings. When a subclass sets its layout, the toolbar setup
 * in the parent runs first and then the up arrow is turned on. After that the subclass fills
 * items, and an adapter built from that array is attached with this activity as its click
 * listener.
 */
package velvonor.com.footballwatchface.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import velvonor.com.footballwatchface.R;
import velvonor.com.footballwatchface.adapter.ItemClickListener;
import velvonor.com.footballwatchface.adapter.StringListAdapter;

abstract public class BaseRecyclerActivity extends BaseToolbarActivity implements ItemClickListener {
    protected String[] items;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // Order matters here, since initItems fills the array that setupRecyclerView then wraps in
        // the adapter.
        initItems();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recyclerView.setAdapter(StringListAdapter.fromArray(items, this));
    }

    // Fills items; called before the adapter is created from them
    public abstract void initItems();
}
