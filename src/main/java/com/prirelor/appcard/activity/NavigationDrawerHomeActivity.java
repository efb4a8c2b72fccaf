/*
 * Fetches the RSVP list from the server and shows it in a vertical RecyclerView. On create it sets
 * the header, builds a GET to rsvp-list with the admin token from preferences as a query
 * parameter, and sends it through APIHandler. Gson parses the JSON array in the reply into RSVP
 * objects, which are handed to RSVPAdminAdapter. A Volley error shows a no-response alert and
 * leaves the list empty.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.prirelor.appcard.adapter.RSVPAdminAdapter;
import com.prirelor.appcard.api.APIHandler;
import com.prirelor.appcard.model.RSVP;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard_base_project.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The admin's home: the RSVPs that guests sent, asked of the server with the stored token. */
public class NavigationDrawerHomeActivity extends Activity {

    /**
     * Kept as a field because the response callback sets its adapter after onCreate returns.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        ((TextView) findViewById(R.id.text_header)).setText(R.string.rsvp_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Uri.encode escapes characters that would break the query string; for example, "a b&c"
        // becomes "a%20b%26c".
        String path = "rsvp-list?token=" + Uri.encode(PreferenceManager.getTokenAdminLogin(this));
        // A GET carries no form, so null params are never read.
        new APIHandler(this).send(Request.Method.GET, path, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Gson fills each element's RSVP fields from the JSON keys of the same name, and
                // keys that don't match leave fields null. Copying into an ArrayList gives the
                // adapter a resizable list, since Arrays.asList returns a fixed-size one.
                RSVP[] rsvps = new Gson().fromJson(response, RSVP[].class);
                mRecyclerView.setAdapter(new RSVPAdminAdapter(new ArrayList<>(Arrays.asList(rsvps)),
                        NavigationDrawerHomeActivity.this));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.showAlertDialog(NavigationDrawerHomeActivity.this, getString(R.string.error_no_response));
            }
        });
    }
}
