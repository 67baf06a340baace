/*
 * Lists the continents array and opens CountriesActivity for the tapped continent, passing its
 * name as the "title" extra.
 */
package velvonor.com.footballwatchface;

import android.content.Intent;
import android.os.Bundle;

import velvonor.com.footballwatchface.activity.BaseRecyclerActivity;

public class ContinentsActivity extends BaseRecyclerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
    }

    @Override
    public void initItems() {
        // Entry order in the continents array sets the list order.
        this.items = getResources().getStringArray(R.array.continents);
    }

    /**
     * Selection has no effect here; only clicks navigate.
     */
    @Override
    public void onItemSelected(String item) {
    }

    @Override
    public void onItemClick(String continent) {
        Intent intent = new Intent(this, CountriesActivity.class);
        intent.putExtra("title", continent);
        startActivity(intent);
    }
}
