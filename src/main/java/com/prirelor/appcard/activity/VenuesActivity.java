/*
 * Lists the venues for the person stored in PreferenceManager and opens a map screen for a tapped
 * venue. initWithRecyclerView fetches the list, builds a vertical RecyclerView around an adapter,
 * and feeds its touches to a gesture detector. setDataInList then fetches the list again and
 * pushes it to that adapter. venuesList is shared between the adapter and onItemClick, so a tapped
 * row's position indexes that field directly.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prirelor.appcard.adapter.VenuesRecycleAdapter;
import com.prirelor.appcard.model.MapDetail;
import com.prirelor.appcard.model.Venue;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

import java.util.List;

public class VenuesActivity extends Activity {

	private RecyclerView mRecyclerView;
	private RecyclerView.LayoutManager mLayoutManager;
	private VenuesRecycleAdapter mAdapter;
	private GestureDetectorCompat gestureDetector;
	TextView headerText;
	Boolean iscontacts;
	private Context mContext;
	TextView goto_wedding_text;
	private List<Venue> venuesList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venues);

		// Defaults to true when the caller passes no isContact extra.
		iscontacts = getIntent().getBooleanExtra("isContact", true);
		headerText = (TextView) findViewById(R.id.txt_header);
		headerText.setTypeface(WFApplication.getInstance().typeface);
		mContext = this;
		
		// initWithRecyclerView must run first because setDataInList uses the adapter it creates.
		initWithRecyclerView();
		setDataInList();

	}


	private void initWithRecyclerView() {
		venuesList = Utility.getVenues(mContext, PreferenceManager.getCurrentPerson(mContext));
		
		headerText.setText(getResources().getString(R.string.venues_and_contacts));
		headerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.venue_header,0, 0, 0);
		
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		// Declares that content changes never resize the RecyclerView itself, so it can skip
		// re-measuring on data updates.
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLayoutManager);

		mAdapter = new VenuesRecycleAdapter(mContext);
		mAdapter.setData(venuesList);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		
		// Item taps are detected through a gesture detector fed by the touch listener
		gestureDetector = new GestureDetectorCompat(this, new RecyclerViewOnGestureListener());
		mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// The event is only observed. Returning false leaves the touch with the
				// RecyclerView, so scrolling still works.
				gestureDetector.onTouchEvent(e);
				return false;
			}

			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {
			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			}
		});
	}

	private class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
			onItemClick(view);
			return super.onSingleTapConfirmed(e);
		}
	}

	private void onItemClick(View view) {
		// A tap on empty space below the last row finds no child view.
		if (view == null) {
			return;
		}
		int position = mRecyclerView.getChildPosition(view);
		
		// The adapter position indexes venuesList directly, so this field must hold the same list
		// the adapter shows.
		Venue venue=venuesList.get(position);
		
		MapDetail mapDetail =new MapDetail();
		mapDetail.name=venue.getName();
		mapDetail.place=venue.getAddress();
		mapDetail.location=venue.getLocation();
		
		Bundle bundle = new Bundle();
		// Name, address and location travel together as one Serializable under the key mapDetail.
		bundle.putSerializable("mapDetail", mapDetail);

		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(this, MapAndDetailActivity.class);
		startActivity(intent);
	}
	
	private void setDataInList() {
		
		// Replaces the field with a fresh fetch for the current person and tells the adapter the
		// whole data set changed.
		venuesList = Utility.getVenues(mContext, PreferenceManager.getCurrentPerson(mContext));
		mAdapter.setData(venuesList);
		mAdapter.notifyDataSetChanged();
		
	}

}
