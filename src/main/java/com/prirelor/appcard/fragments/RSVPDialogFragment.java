/*
 * Shows the RSVP form in a dialog and, on send, reads its fields into an RSVP that it posts
 * through APIHandler to the "rsvp" path. The name is the only field that must be filled; a blank
 * one stops the send with an alert. Arrival date and time come from the pickers as fixed-width
 * strings, and whether the guest is coming follows the "no" radio button. Success shows a toast
 * and dismisses the dialog; a Volley error shows an alert and keeps the form open.
 */
package com.prirelor.appcard.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prirelor.appcard.api.APIHandler;
import com.prirelor.appcard.model.RSVP;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard_base_project.R;

import java.util.Locale;

/** The guest's RSVP form; a sent RSVP closes the dialog. */
public class RSVPDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.rsvp);
        // Final so the click listener can pass it to onSendClick, which looks up every field
        // inside it.
        final View view = inflater.inflate(R.layout.dialog_rsvp, container, false);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick(view);
            }
        });
        return view;
    }

    /**
     * Every field read through here is trimmed, so text of only spaces becomes "".
     */
    private String textOf(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString().trim();
    }

    private void onSendClick(View view) {
        RSVP rsvp = new RSVP();
        rsvp.person_name = textOf(view, R.id.et_name);
        if (rsvp.person_name.isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.error_blank_name));
            return;
        }
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.dp_arrival);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_arrival);
        // Coming unless "no" is checked, so with neither button checked the RSVP says yes.
        boolean isComing = !((RadioButton) view.findViewById(R.id.rb_no)).isChecked();

        rsvp.mobile_no = textOf(view, R.id.et_mobile);
        // The answer is sent as the text of the yes or no string resource, not as a boolean.
        rsvp.rsvp = getString(isComing ? R.string.yes : R.string.no);
        rsvp.adult_count = textOf(view, R.id.et_adults);
        rsvp.kids_count = textOf(view, R.id.et_kids);
        // DatePicker months count from 0, hence the + 1; getMonth() 11 prints as "12", and day 5
        // prints as "05".
        rsvp.arrival_date = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        // Locale.US keeps ASCII digits whatever the device locale. The hour runs from 0 to 23 and
        // seconds are fixed at 00, so 9:05 pm gives "21:05:00".
        rsvp.arrival_time = String.format(Locale.US, "%02d:%02d:00", timePicker.getHour(), timePicker.getMinute());
        rsvp.host_message = textOf(view, R.id.et_host_message);

        APIHandler apiHandler = new APIHandler(getActivity());
        apiHandler.send(Request.Method.POST, "rsvp", apiHandler.getRSVPParams(rsvp),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(getActivity(), R.string.rsvp_sent, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utility.showAlertDialog(getActivity(), getString(R.string.error_no_response));
                    }
                });
    }
}
