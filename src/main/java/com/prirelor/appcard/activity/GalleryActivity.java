/*
 * Shows the gallery's image URIs from the card data in a three-column grid built in code rather
 * than from a layout. Each cell is inflated from item_gallery, and recycled cells are reused.
 * Every time a cell is bound, a new UniversalImageDownloader loads that position's URI as a
 * thumbnail into the cell's image view, showing the cell's progress bar while it loads.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prirelor.appcard.utilities.UniversalImageDownloader;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard_base_project.R;

/** The card's gallery images in a grid. */
public class GalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        setContentView(gridView);

        // The list from Utility is the adapter's data; the resource id passed here is not used for
        // drawing, because getView is overridden.
        gridView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_gallery, Utility.getGallery(this)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reusing convertView avoids inflating a new cell for every item; a reused cell is
                // simply given the new position's URI.
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_gallery, parent, false);
                new UniversalImageDownloader(GalleryActivity.this).setThumbImage(
                        (ImageView) view.findViewById(R.id.img_gallery), getItem(position),
                        (ProgressBar) view.findViewById(R.id.progress_bar));
                return view;
            }
        });
    }
}
