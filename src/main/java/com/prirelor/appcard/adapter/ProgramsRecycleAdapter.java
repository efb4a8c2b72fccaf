/*
 * Binds a list of program entries to rows showing name, date, day title, venue, an icon looked up
 * by name among the app's drawables, a 12-hour time and the weekday computed from the date. The
 * constructor keeps its context in a static field that both holder construction and binding read,
 * so the adapter must be built before any holder is created. setData only swaps the list reference
 * and leaves change notification to the caller. add and remove edit the list in place and notify
 * the exact position.
 */
package com.prirelor.appcard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelor.appcard.model.Program;
import com.prirelor.appcard.model.Setting;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProgramsRecycleAdapter extends RecyclerView.Adapter<ProgramsRecycleAdapter.ViewHolder> {

    private List<Program> programList;
    /**
     * Static, so every instance shares it and the last constructor call wins; the static
     * ViewHolder relies on it to read settings and colors.
     */
    private static Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProgram,tvDay,tvDate,tvTime,tvVenue,tvWeekday;
        public ImageView img_event;


        public ViewHolder(View v) {
            super(v);
            tvProgram = (TextView) v.findViewById(R.id.tvProgram);
            tvDay = (TextView)v.findViewById(R.id.tv_day) ;
            tvDate = (TextView)v.findViewById(R.id.tvDate) ;
            tvTime = (TextView)v.findViewById(R.id.tvTime) ;
            tvVenue = (TextView)v.findViewById(R.id.tvVenue) ;
            img_event = (ImageView) v.findViewById(R.id.img_event);
            tvWeekday=(TextView)v.findViewById(R.id.tv_weekday);
            tvWeekday.setTypeface(WFApplication.getInstance().typeface_date);
            tvDay.setTypeface(WFApplication.getInstance().typeface_date);
            tvDate.setTypeface(WFApplication.getInstance().typeface_date);
            tvProgram.setTypeface(WFApplication.getInstance().pristina_typeface);
            tvTime.setTypeface(WFApplication.getInstance().pristina_typeface);
            // Date and day colors follow the theme setting as it stands when the holder is built.
            Setting settings=Utility.getSettingsData(mContext);
            if(settings.is_theme_image())
            {
                tvDate.setTextColor(mContext.getResources().getColor(R.color.background));
                tvDay.setTextColor(mContext.getResources().getColor(R.color.background));
            }
            else
            {
                tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    public ProgramsRecycleAdapter(Context context) {
        this.mContext=context;
    }

    /**
     * Keeps the caller's list itself, so later add and remove calls change that same list; no
     * notify method is called, so the caller must refresh the view.
     */
    public void setData(List<Program> programlist)
    {
        this.programList=programlist;
    }

    @Override
    public ProgramsRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_program, parent, false);
        ProgramsRecycleAdapter.ViewHolder vh = new ProgramsRecycleAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ProgramsRecycleAdapter.ViewHolder holder, int position) {

        final Program program = programList.get(position);
// A show_title of "0" hides the day, date and weekday; any other value shows them. Both branches
// set visibility because a recycled holder keeps the state of its last row.
if(program.getShow_title().equals("0"))
{
    holder.tvDay.setVisibility(View.GONE);
    holder.tvDate.setVisibility(View.GONE);
    holder.tvWeekday.setVisibility(View.GONE);
}
        else
{
    holder.tvDay.setVisibility(View.VISIBLE);
    holder.tvDate.setVisibility(View.VISIBLE);
    holder.tvWeekday.setVisibility(View.VISIBLE);
}
        holder.tvProgram.setText(program.getName());
        holder.tvDate.setText(program.getDate());
        holder.tvDay.setText(program.getDay_title());
        holder.tvVenue.setText(program.getVenue());

        String image_name=program.getIcon();
        // Resolves the icon name as a drawable in this package; getIdentifier returns 0 when no
        // such drawable exists.
        int id=mContext.getResources().getIdentifier(mContext.getPackageName() +
                ":drawable/" + image_name, null, null);
        // Cleared-background programs get the translucent background color and others plain white;
        // the image is the same in both cases.
        if(program.is_cleared_background())
        {
            holder.img_event.setImageResource(id);
            holder.img_event.setBackgroundColor(mContext.getResources().getColor(R.color.background_alpha_50));
        }
        else
        {
            holder.img_event.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.img_event.setImageResource(id);
        }

try {
    // Converts 24-hour to 12-hour text: "18:30" parses and prints as "06:30 PM", using the default
    // locale's AM/PM markers. On a parse failure only a stack trace is printed and the time text
    // is left unchanged.
    SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
    SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");


        Date date = parseFormat.parse(program.getTime());
        String convertedTime = displayFormat.format(date);
        holder.tvTime.setText(convertedTime);


} catch (ParseException e) {
    e.printStackTrace();
}
        try {
            // Derives the weekday from a year-month-day date and prints its full name in the
            // default locale, such as Monday.
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat displayFormat = new SimpleDateFormat("EEEE");
            Date date = parseFormat.parse(program.getDate());
            String weekday=displayFormat.format(date);
            holder.tvWeekday.setText(weekday);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        // Requires a list from setData first, since there is no null check here.
        return programList.size();
    }

    /**
     * position must be between 0 and the current size inclusive.
     */
    public void add(Program item, int position) {
        programList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present: indexOf finds its first equal entry, and a missing item gives -1,
     * which List.remove rejects.
     */
    public void remove(Program item) {
        int position = programList.indexOf(item);
        programList.remove(position);
        notifyItemRemoved(position);
    }
}
