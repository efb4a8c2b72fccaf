/*
 * Shows the invitation card: a top message, the function name, the date, the venue and an accept
 * button. In wedding mode the name joins the bride and groom. Their order follows the stored
 * current person, or Constant.IS_GROOM_FIRST when no person is stored. Birthday mode builds the
 * name from the child. Tapping accept marks the invitation as shown, opens the story screen or
 * HomeActivity, and finishes this activity.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prirelor.appcard.model.Setting;
import com.prirelor.appcard.model.WeddingPerson;
import com.prirelor.appcard.utilities.Constant;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InvitationActivity extends Activity {

    private Context mContext;

    /**
     * The settings date arrives as year-month-day and is shown as day-month-year. Day and year
     * swap places, and the month stays in the middle.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat uiDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * This is set from the "hideButton" intent extra, which defaults to false when absent.
     */
    boolean hideAcceptButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);

        mContext = this;

        Intent intent = getIntent();

        hideAcceptButton = intent.getBooleanExtra("hideButton", false);

        TextView txtTopMessage = (TextView) findViewById(R.id.txt_invitation_top);
        TextView txtFunctionName = (TextView) findViewById(R.id.txt_invitation_name);
        TextView txtInvitationDate = (TextView) findViewById(R.id.txt_invitation_date);
        TextView txtFunctionVenue = (TextView) findViewById(R.id.txt_invitation_venue);

        //Setting Font
        txtFunctionName.setTypeface(WFApplication.getInstance().typeface);

        // getting the required data.

        String topMessage = getResources().getString(R.string.invitation_message_top);
        String functionName;
        if (Constant.IS_WEDDING_APP) {
            topMessage = topMessage + " " + getResources().getString(R.string.wedding_of);

            // Getting basic details
            WeddingPerson bride = Utility.getBasicDetails(mContext, "bride");
            WeddingPerson groom = Utility.getBasicDetails(mContext, "groom");

            // With no stored person, the order comes from IS_GROOM_FIRST. A stored "bride" (any
            // case) puts the bride first, and any other stored value puts the groom first. For
            // example, a stored "groom" gives the groom's name, a new line, the "and" symbol, a
            // new line, then the bride's name.
            if (PreferenceManager.getCurrentPerson(mContext) == null) {
                if (Constant.IS_GROOM_FIRST) {
                    functionName = groom.getName() + getString(R.string.new_line) +
                            getString(R.string.symbol_and) + getString(R.string.new_line) + bride.getName();
                } else {
                    functionName = bride.getName() + getString(R.string.new_line) +
                            getString(R.string.symbol_and) + getString(R.string.new_line) + groom.getName();
                }
            } else {
                if (PreferenceManager.getCurrentPerson(mContext).equalsIgnoreCase("bride")) {
                    functionName = bride.getName() + getString(R.string.new_line) +
                            getString(R.string.symbol_and) + getString(R.string.new_line) + groom.getName();
                } else {
                    functionName = groom.getName() + getString(R.string.new_line) +
                            getString(R.string.symbol_and) + getString(R.string.new_line) + bride.getName();
                }
            }
        } else {
            topMessage = topMessage + " " + getResources().getString(R.string.birthday_of);

            WeddingPerson child = Utility.getBasicDetails(mContext, "child");
            // The birthday name is the child's name, then the "s" string, a new line, then the
            // janmotsav string.
            functionName = child.getName()
                    + getResources().getString(R.string.s) + getResources().getString(R.string.new_line)
                    + getResources().getString(R.string.janmotsav);
        }


        txtTopMessage.setText(topMessage);
        txtFunctionName.setText(functionName);


        Setting setting = Utility.getSettingsData(mContext);

        // If the date cannot be parsed, the stack trace is printed and the date view keeps its
        // layout text.
        try {
            Date apiDate = apiDateFormat.parse(setting.getWeddingDate());
            String uiDate = uiDateFormat.format(apiDate);
            txtInvitationDate.setText(uiDate);
            Log.d("me ", " date at activity  " + setting.getWeddingDate());
            Log.d("me ", " ui date  " + uiDate );
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The venue is shown as place and city joined by a comma with no space.
        txtFunctionVenue.setText(setting.getWeddingPlace() + "," + setting.getWeddingCity());

        Button btnAccept = (Button) findViewById(R.id.btn_enter);

        // INVISIBLE hides the button but keeps its space in the layout. The listener below is
        // attached either way.
        if (hideAcceptButton) {
            btnAccept.setVisibility(View.INVISIBLE);
        }

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is saved before leaving this screen.
                PreferenceManager.setIsInvitationShown(mContext, true);

                // The settings are read again at click time, not reused from onCreate.
                Setting setting = Utility.getSettingsData(mContext);


                Intent intent;

                // Any non-null story value, even an empty one, leads to the story screen.
                if (setting.getOur_story() != null) {
                    intent = new Intent().setClass(InvitationActivity.this, StoryFragmentActivity.class);
                } else {
                    intent = new Intent().setClass(InvitationActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // finish removes the invitation from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        });
    }
}
