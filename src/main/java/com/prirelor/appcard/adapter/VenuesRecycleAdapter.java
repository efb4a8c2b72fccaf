/*
 * Lists venues with name, address and an icon resolved by name among the app's drawables. The
 * context constructor leaves the list null until setData is called, and the list constructor
 * leaves the context null. Binding needs both, so the workable order is the context constructor
 * followed by setData. setData swaps the reference without notifying, while add and remove edit in
 * place and notify the single position.
 */
package com.prirelor.appcard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelor.appcard.model.Venue;
import com.prirelor.appcard_base_project.R;

import java.util.List;

public class VenuesRecycleAdapter extends RecyclerView.Adapter<VenuesRecycleAdapter.ViewHolder>{

    private List<Venue> items;
    private Context mContext;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtVenueName;
        public TextView txtVenueAddress;
        public ImageView imgMap;
        public ImageView imgHome;

        public ViewHolder(View v) {
            super(v);
            txtVenueName = (TextView) v.findViewById(R.id.txt_venue_name);
            txtVenueAddress = (TextView) v.findViewById(R.id.txt_venue_address);
            imgMap = (ImageView) v.findViewById(R.id.img_map);
            imgHome=(ImageView)v.findViewById(R.id.img_house);

        }
    }

    public VenuesRecycleAdapter(Context context)
    {
        this.mContext=context;
    }

    public void setData(List<Venue> venues)
    {
        this.items=venues;
    }

    public VenuesRecycleAdapter(List<Venue> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_venue, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Venue venue= items.get(position);
       holder.txtVenueName.setText(venue.getName());
       holder.txtVenueAddress.setText(venue.getAddress());
        Log.d("me @@@"," in Adapter");

        String image_name=venue.getIcon();
        Log.d("me"," image name"+image_name);
        // getIdentifier returns 0 when the icon name matches no drawable in this package.
        int id=mContext.getResources().getIdentifier(mContext.getPackageName() +
                ":drawable/" + image_name, null, null);


            holder.imgHome.setImageResource(id);
       // Every row gets the same translucent background; the map image view is found in the holder
       // but not set here.
       holder.imgHome.setBackgroundColor(mContext.getResources().getColor(R.color.background_alpha_50));
    }

    @Override
    public int getItemCount() {
        // Needs a list from setData or the list constructor, since there is no null check.
        return items.size();
    }

    public void add(Venue item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present; a missing one gives index -1, which List.remove rejects.
     */
    public void remove(Venue item) {
        int position = items.indexOf(item);
        items.remove(position);
        notifyItemRemoved(position);
    }
}
