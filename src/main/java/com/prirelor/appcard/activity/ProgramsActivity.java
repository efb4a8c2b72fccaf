/*
 * Shows the programs of the person key stored in preferences as a vertical list in the shared
 * activity_host layout, with the header set in the app's common typeface. The list comes from the
 * card data through Utility and is handed to ProgramsRecycleAdapter before the adapter is attached
 * to the RecyclerView.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirelor.appcard.adapter.ProgramsRecycleAdapter;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

/** The programs of the currently stored person. */
public class ProgramsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        TextView headerText = (TextView) findViewById(R.id.text_header);
        // The typeface is loaded in WFApplication.onCreate, which Android runs before any activity
        // starts.
        headerText.setTypeface(WFApplication.getInstance().typeface);
        headerText.setText(R.string.programs);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The list is set once here, so the RecyclerView can be told that item changes never alter
        // its own size, which lets it skip relayouts of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter needs its list before it is attached.
        ProgramsRecycleAdapter adapter = new ProgramsRecycleAdapter(this);
        // A person that the card data lacks gives an empty list, so only the header shows.
        adapter.setData(Utility.getPrograms(this, PreferenceManager.getCurrentPerson(this)));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
