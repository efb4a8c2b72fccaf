/*
 * Shows the name and place of the MapDetail passed as the intent extra "mapDetail". The map button
 * builds a geo: URI from its location and hands it to ACTION_VIEW, so an installed app that
 * handles geo URIs opens it.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirelor.appcard.model.MapDetail;
import com.prirelor.appcard_base_project.R;

/** One venue's name and place; its location opens in the device's maps app. */
public class MapAndDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);

        // Callers must put a MapDetail under "mapDetail"; it is final so the click listener below
        // can use it.
        final MapDetail mapDetail = (MapDetail) getIntent().getSerializableExtra("mapDetail");
        ((TextView) findViewById(R.id.txt_name)).setText(mapDetail.name);
        ((TextView) findViewById(R.id.txt_place)).setText(mapDetail.place);

        findViewById(R.id.btn_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location goes after "geo:" as it is, so it must already be in geo-URI form,
                // such as a latitude,longitude pair like "12.97,77.59".
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + mapDetail.location)));
            }
        });
    }
}
