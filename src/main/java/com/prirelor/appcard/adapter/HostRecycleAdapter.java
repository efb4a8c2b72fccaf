/*
 * Shows hosts as a sectioned list: setData flattens each host into a header row carrying its
 * title, followed by that host's user rows. The view type of each row then picks which of two
 * layouts is inflated. One ViewHolder class serves both layouts and styles itself by whether a
 * message view was found. Binding fills the title on every row, but the message and thumbnail only
 * on rows with a message. The item count stays zero until setData has run.
 */
package com.prirelor.appcard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirelor.appcard.model.Host;
import com.prirelor.appcard.model.Setting;
import com.prirelor.appcard.model.UserHost;
import com.prirelor.appcard.utilities.UniversalImageDownloader;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

import java.util.ArrayList;
import java.util.List;

public class HostRecycleAdapter extends RecyclerView.Adapter<HostRecycleAdapter.ViewHolder> {

  /**
   * Set by the context constructor. Holders and bound rows take their context from their own view,
   * so an adapter made with the list constructor needs none.
   */
  private static Context mContext;

  /**
   * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any value other
   * than Header gets the item layout.
   */
  public static final int Header = 1;
  public static final int ITEM = 2;
  /**
   * Flattened rows, headers and users interleaved; null until setData runs, which the context
   * constructor never calls.
   */
  private ArrayList<UserHost> mItems;

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public TextView text_title,text_message;
    public ImageView image_host;
    public ProgressBar  progressBar;

    public ViewHolder(View v) {
      super(v);
      text_title = (TextView)v.findViewById(R.id.text_title);
      text_message=(TextView)v.findViewById(R.id.text_message) ;
      text_title.setTypeface(WFApplication.getInstance().typeface_date);

      // only the item layout has a message view; the header layout has just a title
      if(text_message!=null)
      {
        image_host= (ImageView) v.findViewById(R.id.image_host);
        progressBar=(ProgressBar)v.findViewById(R.id.progressBar);
        text_title.setTypeface(WFApplication.getInstance().pristina_typeface);
        text_message.setTypeface(WFApplication.getInstance().pristina_typeface);

        Context context = v.getContext();
        Setting settings=Utility.getSettingsData(context);
        // Text color follows the theme setting read when the holder is built, so a theme change
        // only reaches holders created after it.
        if(settings.is_theme_image())
        {
          text_title.setTextColor(context.getResources().getColor(R.color.background));
          text_message.setTextColor(context.getResources().getColor(R.color.background));
        }
        else
        {
          text_title.setTextColor(context.getResources().getColor(R.color.white));
          text_message.setTextColor(context.getResources().getColor(R.color.white));
        }
      }
    }
  }


  public HostRecycleAdapter(Context context) {
    mContext=context;
  }

  /**
   * Rebuilds the list rather than appending, so each call replaces all rows. For host A with two
   * users and host B with one, the rows are A-header, user, user, B-header, user: five in all,
   * with headers at positions 0 and 3. A null list yields no rows.
   */
  public void setData(List<Host> items) {
    mItems = new ArrayList<>();

    Log.d("me","setdata"+items);
    if (items != null) {
      for(Host host:items) {
        // Header row built from the host title; its true flag is what getItemViewType reads
        // through isHeader.
        mItems.add(new UserHost(true,host.getTitle()));
         mItems.addAll(host.getUsers());
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position){

    return (mItems.get(position).isHeader()? Header:ITEM);
  }

  /**
   * Fills the rows at construction and leaves mContext as it was.
   */
  public HostRecycleAdapter(List<Host> items){
    setData(items);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // - get element from your dataset at this position
    // - replace the contents of the view with that element
    final UserHost host=mItems.get(position);

    holder.text_title.setText(host.getName());

    // Rows whose message is null get only their title set.
    if (host.getMessage() != null) {
      holder.text_message.setText(host.getMessage());

      String image_name=host.getImage();
      // An empty image name shows the error picture and hides the progress bar instead of starting
      // a download.
      if(!"".equals(image_name)) {
        Log.d("me", "image" + image_name);
        UniversalImageDownloader downloader=new UniversalImageDownloader(holder.itemView.getContext());
        downloader.setThumbImage(holder.image_host, image_name, holder.progressBar);
      }
      else
      {
        holder.progressBar.setVisibility(View.GONE);
        Log.d("me","image not found");
        holder.image_host.setImageResource(R.drawable.error_picture);

      }
    }
  }

  // Create new views (invoked by the layout manager)
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent,
                                       int viewType) {
    // create a new view

   View v;
    ViewHolder vh=null;


    if(viewType==Header) {
      v = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_list_host_header, parent, false);
       vh = new ViewHolder(v);
    }
    else {
      v = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_list_host, parent, false);
      vh = new ViewHolder(v);

    }
    return vh;
  }

  // Return the size of your dataset (invoked by the layout manager)
  @Override
  public int getItemCount() {
    // Covers the time before setData, when mItems is still null.
    return mItems == null ? 0 : mItems.size();
  }


}
