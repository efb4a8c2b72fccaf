/*
 * Shows RSVP responses one row per entry, with name, mobile number, status, adult and kid counts,
 * arrival date and time, and the host's message. Fields are copied straight from the model, except
 * the arrival time, which is reformatted from 24-hour with seconds to 12-hour text. The list given
 * to the constructor is used as is, and remove edits it in place.
 */
package com.prirelor.appcard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirelor.appcard.model.RSVP;
import com.prirelor.appcard_base_project.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RSVPAdminAdapter extends RecyclerView.Adapter<RSVPAdminAdapter.ViewHolder> {
    private List<RSVP> items;
    private Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView guest_name;
        public TextView status;
        public TextView guest_number;
        public TextView adults_count;
        public TextView kids_count;
        public TextView arrival_time;
        public TextView host_message;
        public TextView arrival_date;

        public ViewHolder(View v) {
            super(v);
            guest_name = (TextView) v.findViewById(R.id.guest_name);
            guest_number = (TextView) v.findViewById(R.id.guest_number);
            status = (TextView) v.findViewById(R.id.status);
            adults_count = (TextView) v.findViewById(R.id.adult_count);
            kids_count = (TextView) v.findViewById(R.id.kid_count);
            arrival_date = (TextView) v.findViewById(R.id.arrival_date);
            arrival_time = (TextView) v.findViewById(R.id.arrival_time);
            host_message = (TextView) v.findViewById(R.id.host_message);
        }
    }

    public RSVPAdminAdapter(List<RSVP> items,Context context) {
        this.items = items;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_rsvp_admin, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
// Any exception while binding is logged and swallowed, so fields after the failing call keep
// whatever the recycled holder last showed.
try {
    final RSVP rsvp = items.get(position);

    holder.guest_name.setText(rsvp.person_name);
    holder.guest_number.setText(rsvp.mobile_no);
    holder.status.setText(rsvp.rsvp);
    holder.adults_count.setText(rsvp.adult_count);
    holder.kids_count.setText(rsvp.kids_count);

    holder.arrival_date.setText(rsvp.arrival_date);

    holder.host_message.setText(rsvp.host_message);

    try {
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
        // For example "18:30:00" becomes "06:30 PM". A value without seconds fails to parse, only
        // prints a stack trace and leaves the time text unchanged.
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
        Log.d("me ", " time in 24 hours  " + rsvp.arrival_time);

        Date date = parseFormat.parse(rsvp.arrival_time);
        String convertedTime = displayFormat.format(date);
        Log.d("me ", " time in 12 hours  " + convertedTime);
        holder.arrival_time.setText(convertedTime);

    } catch (ParseException e) {
        e.printStackTrace();
    }


}catch (Exception e)
    {
        Log.d(""," exception"+e.toString());
    }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item must be in the list; indexOf finds its first equal entry, and notifyItemRemoved
     * updates just that row.
     */
    public void remove(RSVP item) {
        int position = items.indexOf(item);
        items.remove(position);
        notifyItemRemoved(position);
    }
}
