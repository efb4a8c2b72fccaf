/*
 * Builds the home screen in one of two layouts, chosen by Constant.IS_WEDDING_APP: a wedding
 * layout with two person slots, or a birthday layout with one child. In the wedding layout,
 * Constant.IS_GROOM_FIRST decides whether the groom or the bride fills the upper slot. The key of
 * each slot ("groom" or "bride") is kept in upperPerson and lowerPerson. A tap on a slot stores
 * that key through PreferenceManager.setCurrentPerson, and redirectUser then opens a detail
 * activity chosen from the theme name in the settings. The birthday layout stores "child" the same
 * way. In both layouts a guest-type dialog appears when no guest type is stored, and footer links
 * open LoginActivity or the website.
 */
package com.prirelor.appcard.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirelor.appcard.fragments.BasicDetailFragment;
import com.prirelor.appcard.model.Setting;
import com.prirelor.appcard.model.WeddingPerson;
import com.prirelor.appcard.utilities.Constant;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.UniversalImageDownloader;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

public class HomeActivity extends FragmentActivity {

    /**
     * The three views below are looked up only in the wedding branch of onCreate, so they stay
     * null in birthday mode.
     */
    TextView header_text;
    TextView text_groom, text_bride;
    private Context mContext;
    /**
     * These hold the person keys for the upper and lower slots. They are set in the wedding branch
     * and read by the slot click listeners, and they are null in birthday mode.
     */
    String upperPerson = null;
    String lowerPerson = null;

    /**
     * This font is loaded from the assets in onCreate and used only for the two parent-name lines.
     * Every other label takes its font from WFApplication.
     */
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeface = Typeface.createFromAsset(getAssets(), "pristina.ttf");

        mContext = this;
        // The settings are read here only to pick the name colour. redirectUser reads them again
        // when a slot is tapped.
        Setting setting = Utility.getSettingsData(mContext);
        if (Constant.IS_WEDDING_APP) {
            setContentView(R.layout.activity_home_wedding);
            header_text = (TextView) findViewById(R.id.txt_header);
            text_groom = (TextView) findViewById(R.id.text_the_groom);
            text_bride = (TextView) findViewById(R.id.text_the_bride);

            ProgressBar progressBarUpper = (ProgressBar) findViewById(R.id.progress_bar_upper);
            ProgressBar progressBarLower = (ProgressBar) findViewById(R.id.progress_bar_lower);

            ImageView imgUpperPerson = (ImageView) findViewById(R.id.img_upper);
            ImageView imgLowerPerson = (ImageView) findViewById(R.id.img_lower);

            TextView txtUpperPersonName = (TextView) findViewById(R.id.txt_upper_name);
            TextView txtLowerPersonName = (TextView) findViewById(R.id.txt_lower_name);

            TextView txtUpperPersonParentName = (TextView) findViewById(R.id.txt_upper_parent);
            TextView txtLowerPersonParentName = (TextView) findViewById(R.id.txt_lower_parent);

            // These look up the same view IDs as text_groom and text_bride. The "the groom / the
            // bride" labels set below therefore land on the views that got typeface_date.
            TextView txtTheUpper = (TextView) findViewById(R.id.text_the_groom);
            TextView txtTheLower = (TextView) findViewById(R.id.text_the_bride);


            // The name colour follows the theme-image flag: the background colour when a theme
            // image is used, white when it is not.
            if (setting.is_theme_image()) {
                Log.d("me", " in true mode " + setting.is_theme_image());
                txtUpperPersonName.setTextColor(getResources().getColor(R.color.background));
                txtLowerPersonName.setTextColor(getResources().getColor(R.color.background));
            } else {
                Log.d("me", " in false mode " + setting.is_theme_image());
                txtUpperPersonName.setTextColor(getResources().getColor(R.color.white));
                txtLowerPersonName.setTextColor(getResources().getColor(R.color.white));
            }

            txtUpperPersonName.setTypeface(WFApplication.getInstance().typeface);
            txtLowerPersonName.setTypeface(WFApplication.getInstance().typeface);
            header_text.setTypeface(WFApplication.getInstance().pristina_typeface);
            text_groom.setTypeface(WFApplication.getInstance().typeface_date);
            text_bride.setTypeface(WFApplication.getInstance().typeface_date);

            txtUpperPersonParentName.setTypeface(typeface);
            txtLowerPersonParentName.setTypeface(typeface);


            // The header is built in three parts: "click_on", then the two persons joined by "or"
            // in slot order, then "to_see_detail". With the groom first, for example, it reads
            // click_on, groom, or, bride, to_see_detail, separated by spaces.
            String headerText = mContext.getResources().getString(R.string.click_on) + " ";

            // Both persons are fetched before the order is chosen, and their getters are called
            // below without a null check.
            WeddingPerson bride = Utility.getBasicDetails(mContext, "bride");
            WeddingPerson groom = Utility.getBasicDetails(mContext, "groom");


            if (Constant.IS_GROOM_FIRST) {
                headerText = headerText +
                        mContext.getResources().getString(R.string.groom) + " " +
                        mContext.getResources().getString(R.string.or) + " " +
                        mContext.getResources().getString(R.string.bride);


                // These keys are the same strings passed to getBasicDetails. A click listener
                // later stores one of them as the current person.
                upperPerson = "groom";
                lowerPerson = "bride";

                // Each slot gets its own downloader instance, paired with its own progress bar.
                new UniversalImageDownloader(mContext).setThumbImage(imgUpperPerson, groom.getImage_name(), progressBarUpper);
                new UniversalImageDownloader(mContext).setThumbImage(imgLowerPerson, bride.getImage_name(), progressBarLower);

                //2. Setting names.
                txtUpperPersonName.setText(groom.getName());
                // The parent line joins the mother and father names with "&" and no spaces. A null
                // name is concatenated as the text "null".
                txtUpperPersonParentName.setText(groom.getMotherName() + "&" + groom.getFatherName());

                //3. Setting TheGroom and TheBride.
                txtTheUpper.setText(getResources().getString(R.string.txt_the_groom));
                txtTheLower.setText(getResources().getString(R.string.txt_the_bride));
                txtLowerPersonName.setText(bride.getName());
                txtLowerPersonParentName.setText(bride.getMotherName() + "&" + bride.getFatherName());

            } else {
                headerText = headerText +
                        mContext.getResources().getString(R.string.bride) + " " +
                        mContext.getResources().getString(R.string.or) + " " +
                        mContext.getResources().getString(R.string.groom);


                // This mirrors the groom-first branch: the bride takes the upper slot, the groom
                // the lower one.
                upperPerson = "bride";
                lowerPerson = "groom";

                new UniversalImageDownloader(mContext).setThumbImage(imgUpperPerson, bride.getImage_name(), progressBarUpper);
                new UniversalImageDownloader(mContext).setThumbImage(imgLowerPerson, groom.getImage_name(), progressBarLower);

                //2. Setting names.
                txtUpperPersonName.setText(bride.getName());
                txtUpperPersonParentName.setText(bride.getMotherName() + "&" + bride.getFatherName());

                txtLowerPersonName.setText(groom.getName());
                txtLowerPersonParentName.setText(groom.getMotherName() + "&" + groom.getFatherName());

                //3. Setting TheBride and TheGroom.
                txtTheUpper.setText(getResources().getString(R.string.txt_the_bride));
                txtTheLower.setText(getResources().getString(R.string.txt_the_groom));

            }

            // The closing phrase is appended after either order, so both header variants end the
            // same way.
            headerText = headerText + " " + mContext.getResources().getString(R.string.to_see_detail);
            header_text.setText(headerText);

            // Each slot layout is tappable as a whole. Its key is stored before the detail screen
            // is started.
            RelativeLayout upperLayout = (RelativeLayout) findViewById(R.id.layout_upper);
            upperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.setCurrentPerson(mContext, upperPerson);
                    redirectUser();
                }
            });

            RelativeLayout lowerLayout = (RelativeLayout) findViewById(R.id.layout_lower);
            lowerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.setCurrentPerson(mContext, lowerPerson);
                    redirectUser();
                }
            });

        } else {
            // The birthday layout shows a single child and none of the wedding-only fields.
            setContentView(R.layout.activity_home_birthday);

            TextView txtHeader = (TextView) findViewById(R.id.txt_header);
            ImageView imgChild = (ImageView) findViewById(R.id.img_child);
            TextView txtChildName = (TextView) findViewById(R.id.txt_child_name);
            TextView txtChildGrandParentName = (TextView) findViewById(R.id.txt_child_grand_parent);
            TextView txtChildParentName = (TextView) findViewById(R.id.txt_child_parent);

            txtChildName.setTypeface(WFApplication.getInstance().typeface);


            String headerText = mContext.getResources().getString(R.string.click_on) + " " +
                    mContext.getResources().getString(R.string.child) + " " +
                    mContext.getResources().getString(R.string.to_see_detail);
            txtHeader.setText(headerText);
            WeddingPerson child = Utility.getBasicDetails(mContext, "child");
            // The child picture is a fixed drawable, not downloaded like the wedding slot images.
            imgChild.setImageResource(R.drawable.img_child);
            txtChildName.setText(child.getName());
            // The grandparents line and the parents line below use the same "&" joining as the
            // wedding parent names.
            txtChildGrandParentName.setText(child.getGrandMotherName() + "&" + child.getGrandGFatherName());
            txtChildParentName.setText(child.getMotherName() + "&" + child.getFatherName());

            // A tap anywhere on the birthday layout goes through onClickBirthDayLayout, which
            // stores "child" as the current person.
            View homeBirthDayLayout = findViewById(R.id.home_birthday_layout);
            homeBirthDayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickBirthDayLayout(v);
                }
            });
        }

        // The dialog is shown on each creation of this screen for as long as getGuestType returns
        // null.
        if (PreferenceManager.getGuestType(mContext) == null) {
            showGuestTypeOptionDialog();
        }

        // These footer views are looked up after either setContentView call, so both layouts must
        // contain tv_powerBy and website_url.
        TextView txtPowerBy = (TextView) findViewById(R.id.tv_powerBy);
        txtPowerBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLoginButton(v);
            }
        });

        TextView txtWebURL = (TextView) findViewById(R.id.website_url);
        txtWebURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The website address comes from a string resource. ACTION_VIEW lets the system
                // pick the app that opens it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getResources().getString(R.string.website_url)));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * This starts LoginActivity without finishing this screen, so Back returns here.
     */
    public void onClickLoginButton(View view) {
        Intent i = new Intent(HomeActivity.this, LoginActivity.class);
        startActivity(i);
    }

    /**
     * This is the birthday counterpart of the slot listeners: it stores the fixed "child" key,
     * then redirects.
     */
    public void onClickBirthDayLayout(View view) {
        PreferenceManager.setCurrentPerson(mContext, "child");
        redirectUser();
    }

    private void showGuestTypeOptionDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BasicDetailFragment dialogFragment = new BasicDetailFragment();
        // The dialog is shown under the guest_type string resource as its fragment tag.
        dialogFragment.show(fragmentManager, mContext.getResources().getString(R.string.guest_type));
    }


    /**
     * Picks the detail screen from the theme name, compared without case.
     * "pink-with-background-image" gives Theme1DetailActivity, "pink-without-background-image"
     * gives Theme2DetailActivity, and any other name falls back to Theme1DetailActivity. The
     * settings are read fresh on each call, and getTheme_name must not return null.
     */
    private void redirectUser() {
        Intent intent = new Intent();

        Setting setting = Utility.getSettingsData(mContext);


        if (setting.getTheme_name().equalsIgnoreCase("pink-with-background-image")) {
            intent.setClass(mContext, Theme1DetailActivity.class);
        } else if (setting.getTheme_name().equalsIgnoreCase("pink-without-background-image")) {
            intent.setClass(mContext, Theme2DetailActivity.class);
        } else {
            intent.setClass(mContext, Theme1DetailActivity.class);
        }
        // HomeActivity is not finished, so Back from the detail screen returns here.
        startActivity(intent);
    }
}
