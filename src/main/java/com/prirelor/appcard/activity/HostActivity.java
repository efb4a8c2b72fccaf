/*
 * Lists the hosts for the person stored as current in PreferenceManager, in a vertical
 * RecyclerView. onCreate first builds the list and its adapter, then loads Utility.getHost for
 * that person and passes the result to the adapter.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.prirelor.appcard.adapter.HostRecycleAdapter;
import com.prirelor.appcard.model.Host;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

import java.util.List;

public class HostActivity extends Activity {

    TextView header_text;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private HostRecycleAdapter mAdapter;
    private List<Host> hostList;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        header_text = (TextView) findViewById(R.id.text_header);
        header_text.setTypeface(WFApplication.getInstance().typeface);

        mContext = this;
        // The order matters: initWithRecyclerView creates mAdapter, and setDataInList calls
        // mAdapter.setData.
        initWithRecyclerView();
        setDataInList();
    }

    private void initWithRecyclerView() {
        Log.d("me", "init recycler");
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The list's own size does not depend on how many hosts the adapter holds.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new HostRecycleAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setDataInList() {
        // hostList.size() is called right after this, so getHost must return a list and not null.
        hostList = Utility.getHost(mContext, PreferenceManager.getCurrentPerson(mContext));
        Log.d("Me", "Lnght " + hostList.size());
        mAdapter.setData(hostList);
        mAdapter.notifyDataSetChanged();
    }

}
