/*
 * Shows a list dialog of the guest types from the guest_types string array and stores the tapped
 * entry through PreferenceManager. A tap closes the dialog. Dismissing it without a tap stores
 * nothing, so any earlier choice stays.
 */
package com.prirelor.appcard.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard_base_project.R;

/** Asks the guest once which kind of guest they are, and stores the pick. */
public class BasicDetailFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] guestTypes = getResources().getStringArray(R.array.guest_types);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.guest_type)
                .setItems(guestTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into the same array, so which = 1 stores the
                        // text of the second entry.
                        PreferenceManager.setGuestType(getActivity(), guestTypes[which]);
                    }
                })
                .create();
    }
}
