/*
 * Shows the "our story" text from the card settings in the pristina typeface loaded by
 * WFApplication. Tapping continue starts HomeActivity and finishes this screen, so pressing back
 * from HomeActivity does not return to the story.
 */
package com.prirelor.appcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

/** Shows the card's story, then goes on to HomeActivity. */
public class StoryFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        TextView txtStory = (TextView) findViewById(R.id.txt_story);
        txtStory.setTypeface(WFApplication.getInstance().pristina_typeface);
        // The settings section is parsed again on each call, but the file itself is read once and
        // cached by Utility.
        txtStory.setText(Utility.getSettingsData(this).getOur_story());

        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StoryFragmentActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
