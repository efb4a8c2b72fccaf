/*
 * Shows the detail menu for a card in one of two modes, chosen by Constant.IS_WEDDING_APP. Wedding
 * mode shows left and right thumbnails of the bride and groom. The other mode hides both
 * thumbnails and shows one child's first name in the header. The selected person is kept in
 * PreferenceManager rather than in the activity: onClickLeft and onClickRight write it, and
 * updateImageOnSelection reads it back to highlight a slot, set the header and fix bride_first.
 * onStart repeats that read so that a choice made on another screen appears on return, while menu
 * rows start activities or the RSVP dialog.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirelor.appcard.fragments.RSVPDialogFragment;
import com.prirelor.appcard.model.WeddingPerson;
import com.prirelor.appcard.utilities.Constant;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.UniversalImageDownloader;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

public class Theme1DetailActivity extends Activity {
	TextView txt_invitation;
	TextView txt_host;
	TextView txt_program;
	TextView txt_venues;
	TextView txt_contacts;
	TextView txt_rsvp;
	TextView txt_gallery;
	TextView txt_wishes;
	RelativeLayout lay_invitation;
	RelativeLayout lay_host;
	RelativeLayout lay_program;
	RelativeLayout lay_venues;
	RelativeLayout lay_contacts;
	RelativeLayout lay_rsvp;
	RelativeLayout lay_gallery;
	RelativeLayout lay_wishes;
	ImageView imgHeader;
	TextView tvHeaderText;
	/**
	 * Set by updateImageOnSelection to true exactly when the bride sits in the left slot
	 * (IS_GROOM_FIRST false), whichever person is selected. It stays false in the non-wedding
	 * mode, where that method never runs.
	 */
	boolean bride_first;
	private Context mContext;

	RelativeLayout left_img_lay, right_img_lay;
	ImageView imgLeft, imgRight, imgMiddle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme1_detail);

		mContext = this;

		tvHeaderText = (TextView) findViewById(R.id.tv_header);
		imgHeader = (ImageView) findViewById(R.id.header_image);

		left_img_lay = (RelativeLayout) findViewById(R.id.left_img_lay);
		right_img_lay = (RelativeLayout) findViewById(R.id.right_img_lay);

		// Both slots get the round shape first. The right one's drawable is then mutated so that
		// tinting it half-alpha does not change the shape state shared with the left slot. In
		// wedding mode updateImageOnSelection replaces these backgrounds straight away.
		right_img_lay.setBackgroundResource(R.drawable.shape_round);
		left_img_lay.setBackgroundResource(R.drawable.shape_round);

		GradientDrawable bgShape = (GradientDrawable) right_img_lay
				.getBackground().mutate();
		bgShape.setColor(getResources().getColor(R.color.background_alpha_50));

		imgLeft = (ImageView) findViewById(R.id.img_left);
		imgRight = (ImageView) findViewById(R.id.img_right);
		imgMiddle = (ImageView) findViewById(R.id.img_middle);
		ProgressBar left_prog_bar = (ProgressBar) findViewById(R.id.left_progress_bar);
		ProgressBar right_prog_bar = (ProgressBar) findViewById(R.id.right_progress_bar);

		// Both lookups run in either mode, so the bride and groom records are fetched even for a
		// child card.
		WeddingPerson bride = Utility.getBasicDetails(mContext, "bride");
		WeddingPerson groom = Utility.getBasicDetails(mContext, "groom");

		if (Constant.IS_WEDDING_APP) {

			imgMiddle.setVisibility(View.GONE);
			// Reads tvHeaderText, imgHeader and both slot layouts, so it must stay after their
			// lookups above. It also fixes bride_first before any invitation tap can read it.
			updateImageOnSelection();

			// The left slot holds the groom when IS_GROOM_FIRST is set, otherwise the bride.
			// onClickLeft, onClickRight and updateImageOnSelection assume the same mapping, so all
			// of them must change together.
			if (Constant.IS_GROOM_FIRST) {
				new UniversalImageDownloader(mContext).setThumbImage(imgLeft,
						groom.getImage_name(), left_prog_bar);
				new UniversalImageDownloader(mContext).setThumbImage(imgRight,
						bride.getImage_name(), right_prog_bar);
			} else {
				new UniversalImageDownloader(mContext).setThumbImage(imgLeft,
						bride.getImage_name(), left_prog_bar);
				new UniversalImageDownloader(mContext).setThumbImage(imgRight,
						groom.getImage_name(), right_prog_bar);
			}

		} else {

			imgLeft.setVisibility(View.GONE);
			imgRight.setVisibility(View.GONE);
			// The middle image stays visible but is made non-clickable, and it is given the round
			// shape below in place of the hidden header image.
			imgMiddle.setClickable(false);

			WeddingPerson child = Utility.getBasicDetails(mContext, "child");
			// Header shows the child's first name
			String[] name = child.getName().split("\\s+");
			// The split is on runs of whitespace, so a two-word name keeps only its first word. A
			// name that starts with whitespace yields an empty first element, and the header then
			// begins with the space before the details text.
			tvHeaderText.setText(name[0] + " "
					+ mContext.getResources().getString(R.string.details));
			imgHeader.setVisibility(View.GONE);
			imgMiddle.setBackgroundResource(R.drawable.shape_round);
		}

		txt_invitation = (TextView) findViewById(R.id.text_invitation);
		txt_host = (TextView) findViewById(R.id.text_host);
		txt_program = (TextView) findViewById(R.id.text_program);
		txt_venues = (TextView) findViewById(R.id.text_venue);
		txt_contacts = (TextView) findViewById(R.id.text_contact);
		txt_rsvp = (TextView) findViewById(R.id.text_rsvp);
		txt_gallery = (TextView) findViewById(R.id.text_gallery);
		txt_wishes = (TextView) findViewById(R.id.text_wishes);

		lay_invitation = (RelativeLayout) findViewById(R.id.lay_invitation_button);
		lay_host = (RelativeLayout) findViewById(R.id.lay_host_button);
		lay_program = (RelativeLayout) findViewById(R.id.lay_programe_button);
		lay_venues = (RelativeLayout) findViewById(R.id.lay_venue_button);
		lay_contacts = (RelativeLayout) findViewById(R.id.lay_contact_button);
		lay_rsvp = (RelativeLayout) findViewById(R.id.lay_rsvp_button);
		lay_gallery = (RelativeLayout) findViewById(R.id.lay_gallery_button);
		lay_wishes = (RelativeLayout) findViewById(R.id.lay_wishes_button);

		// All eight labels take the one typeface held by the WFApplication instance.
		txt_invitation.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_host.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_program.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_venues.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_contacts.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_rsvp.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_gallery.setTypeface(WFApplication.getInstance().pristina_typeface);
		txt_wishes.setTypeface(WFApplication.getInstance().pristina_typeface);

		lay_invitation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Theme1DetailActivity.this,
						InvitationActivity.class);
				i.putExtra("hideButton", true);
				// nameFirst carries bride_first as last set by updateImageOnSelection, and
				// hideButton is always true from this screen.
				i.putExtra("nameFirst", bride_first);
				startActivity(i);

			}
		});

		lay_host.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(Theme1DetailActivity.this,
						HostActivity.class);
				startActivity(i);

			}
		});

		lay_program.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(Theme1DetailActivity.this,
						ProgramsActivity.class);
				startActivity(i);

			}
		});

		lay_venues.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Theme1DetailActivity.this,
						VenuesActivity.class);
				startActivity(i);

			}
		});

		lay_contacts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Theme1DetailActivity.this,
						ContactsActivity.class);
				startActivity(i);

			}
		});

		lay_gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Theme1DetailActivity.this,
						GalleryActivity.class);
				startActivity(i);
			}
		});

		lay_wishes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Theme1DetailActivity.this,
						ComplementActivity.class);
				startActivity(i);
			}
		});

		lay_rsvp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentManager fragmentManager = getFragmentManager();
				RSVPDialogFragment dialogFragment = new RSVPDialogFragment();
				// The RSVP string also serves as the tag under which the dialog fragment is added.
				dialogFragment.show(fragmentManager, mContext.getResources()
						.getString(R.string.rsvp));
			}
		});

		TextView tvPowerBy = (TextView) findViewById(R.id.tv_powerBy);
		tvPowerBy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delegates to onClickLoginButton so that the footer and any other caller share
				// one path to LoginActivity.
				onClickLoginButton(v);
			}
		});
		TextView website_url = (TextView) findViewById(R.id.website_url);
		website_url.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The address comes from the website_url string resource and is handed to whatever
				// app handles ACTION_VIEW for it.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(mContext.getResources().getString(
								R.string.website_url)));
				startActivity(browserIntent);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every return to the screen, so the person stored in PreferenceManager while
		// another activity was in front is shown again. A birthday card keeps the child's header.
		if (Constant.IS_WEDDING_APP) {
			updateImageOnSelection();
		}

	}

	/**
	 * Any stored value other than bride (ignoring case) is treated as the groom. The slot that
	 * person occupies gets the round shape, the other slot turns transparent, and the header text
	 * and icon are set. Example: with IS_GROOM_FIRST true and bride stored, the bride is on the
	 * right, so the right slot is rounded, the left is cleared, and bride_first becomes false.
	 */
	private void updateImageOnSelection() {
		if (PreferenceManager.getCurrentPerson(mContext).equalsIgnoreCase(
				"bride")) {

			if (Constant.IS_GROOM_FIRST) {
				bride_first = false;
				right_img_lay.setBackgroundResource(R.drawable.shape_round);

				left_img_lay.setBackgroundColor(Color.TRANSPARENT);
			} else {
				bride_first = true;
				left_img_lay.setBackgroundResource(R.drawable.shape_round);

				right_img_lay.setBackgroundColor(Color.TRANSPARENT);
			}

			tvHeaderText.setText(getResources().getString(R.string.bride));
			imgHeader.setImageDrawable(getResources().getDrawable(
					R.drawable.bride_icon));
		} else {

			if (Constant.IS_GROOM_FIRST) {
				bride_first = false;
				left_img_lay.setBackgroundResource(R.drawable.shape_round);

				right_img_lay.setBackgroundColor(Color.TRANSPARENT);
			} else {
				bride_first = true;

				right_img_lay.setBackgroundResource(R.drawable.shape_round);

				left_img_lay.setBackgroundColor(Color.TRANSPARENT);
			}

			tvHeaderText.setText(getResources().getString(R.string.groom));
			imgHeader.setImageDrawable(getResources().getDrawable(
					R.drawable.groom_icon));
		}

	}

	/**
	 * Stores whoever sits in the left slot (groom if IS_GROOM_FIRST, else bride) as the current
	 * person and redraws at once. The choice persists for other screens that read
	 * PreferenceManager.
	 */
	public void onClickLeft(View view) {

		if (Constant.IS_GROOM_FIRST) {
			PreferenceManager.setCurrentPerson(Theme1DetailActivity.this,
					"groom");
		} else {
			PreferenceManager.setCurrentPerson(Theme1DetailActivity.this,
					"bride");
		}

		updateImageOnSelection();
	}

	/**
	 * Mirror of onClickLeft for the right slot, which holds the bride when IS_GROOM_FIRST is set
	 * and the groom otherwise.
	 */
	public void onClickRight(View view) {
		if (Constant.IS_GROOM_FIRST) {
			PreferenceManager.setCurrentPerson(Theme1DetailActivity.this,
					"bride");
		} else {
			PreferenceManager.setCurrentPerson(Theme1DetailActivity.this,
					"groom");
		}

		updateImageOnSelection();
	}

	public void onClickLoginButton(View view) {
		Intent i = new Intent(this, LoginActivity.class);
		startActivity(i);
	}



}
