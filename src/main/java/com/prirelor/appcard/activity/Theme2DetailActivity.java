/*
 * Shows the detail menu for the one wedding person stored in PreferenceManager: the groom if the
 * stored value equals groom ignoring case, the bride otherwise. That choice decides the full image
 * loaded into the middle view, the header icon and the header text. It is read only once, in
 * onCreate, so a change made elsewhere shows up only when the activity is created again. Each of
 * the six buttons starts an activity or, for RSVP, shows a dialog, and the footer links open login
 * or the website.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirelor.appcard.fragments.RSVPDialogFragment;
import com.prirelor.appcard.model.WeddingPerson;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.UniversalImageDownloader;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

public class Theme2DetailActivity extends Activity {
	
	Button programe,venue,gallery,rsvp,contacts,wishes;
	TextView tvHeaderText;
	ImageView imgHeader, imgMiddle;
	private Context mContext;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme2_detail);
		mContext=this;
		
		tvHeaderText=(TextView) findViewById(R.id.txt_header_text);
		imgHeader=(ImageView) findViewById(R.id.header_image);
		imgMiddle=(ImageView) findViewById(R.id.img_middle);
		
		programe=(Button) findViewById(R.id.btn_programs);
		venue=(Button) findViewById(R.id.btn_venues);
		contacts=(Button) findViewById(R.id.btn_contacts);
		rsvp=(Button) findViewById(R.id.btn_rsvp);
		gallery=(Button) findViewById(R.id.btn_gallery);
		wishes=(Button) findViewById(R.id.btn_complements);
		ProgressBar progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
		
		programe.setTypeface(WFApplication.getInstance().pristina_typeface);
		venue.setTypeface(WFApplication.getInstance().pristina_typeface);
		contacts.setTypeface(WFApplication.getInstance().pristina_typeface);
		rsvp.setTypeface(WFApplication.getInstance().pristina_typeface);
		gallery.setTypeface(WFApplication.getInstance().pristina_typeface);
		wishes.setTypeface(WFApplication.getInstance().pristina_typeface);
		

		String person = PreferenceManager.getCurrentPerson(mContext);
		Log.d("me"," person type @@@@  "+person);
		
		// Both records are fetched although only one image is shown. getImage is read here, where
		// Theme1DetailActivity uses getImage_name for its thumbnails.
		WeddingPerson bride = Utility.getBasicDetails(mContext,"bride");
		WeddingPerson groom = Utility.getBasicDetails(mContext,"groom");
		
		String groom_image_url = groom.getImage();
		String bride_image_url = bride.getImage();
		
		// Any stored value other than groom, including bride or an unexpected string, falls
		// through to the bride branch.
		if(person.equalsIgnoreCase("groom")){
			new UniversalImageDownloader(mContext).setImageOnImageView(imgMiddle, groom_image_url, progress_bar);
			imgHeader.setImageResource(R.drawable.groom_icon);
			tvHeaderText.setText(getResources().getString(R.string.groom));
			// The header uses the application's general typeface, while the buttons above use
			// pristina_typeface.
			tvHeaderText.setTypeface(WFApplication.getInstance().typeface);
		}else{
			new UniversalImageDownloader(mContext).setImageOnImageView(imgMiddle, bride_image_url, progress_bar);
			imgHeader.setImageResource(R.drawable.bride_icon);
			tvHeaderText.setText(getResources().getString(R.string.bride));
			tvHeaderText.setTypeface(WFApplication.getInstance().typeface);
		}
		
		programe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Theme2DetailActivity.this,ProgramsActivity.class);
				startActivity(i);
				
			}
		});
		venue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Theme2DetailActivity.this,VenuesActivity.class);
				startActivity(i);
			}
		});
		
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Theme2DetailActivity.this,GalleryActivity.class);
				startActivity(i);
			}
		});
		
		wishes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Theme2DetailActivity.this,ComplementActivity.class);
				startActivity(i);
			}
		});
		
		rsvp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					FragmentManager fragmentManager = getFragmentManager();
					RSVPDialogFragment dialogFragment = new RSVPDialogFragment();
					// The RSVP string also serves as the tag under which the dialog fragment is
					// added.
					dialogFragment.show(fragmentManager, mContext.getResources().getString(R.string.rsvp));
					
				}
			});
		
		contacts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i =new Intent(Theme2DetailActivity.this, ContactsActivity.class);
				startActivity(i);
			}
		});
		TextView tvPowerBy =(TextView) findViewById(R.id.tv_powerBy);
		tvPowerBy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delegates to onClickLoginButton so that the footer and any other caller share
				// one path to LoginActivity.
				onClickLoginButton(v);
			}
		});
		TextView website_url =(TextView) findViewById(R.id.website_url);
		website_url.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The address comes from the website_url string resource and is handed to whatever
				// app handles ACTION_VIEW for it.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getResources().getString(R.string.website_url)));
				startActivity(browserIntent);
			}
		});
	}
	
	
	public void onClickLoginButton(View view) {
		Intent i = new Intent(this, LoginActivity.class);
		startActivity(i);
	}
}
