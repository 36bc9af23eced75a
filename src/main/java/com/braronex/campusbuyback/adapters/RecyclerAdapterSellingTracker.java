/*
 * Shows the user's own Datum entries as tracker rows: each row is a SellingTrackerItemHolder over
 * inc_item_scrollview, while the own-products adapter binds the same type through the catalog item
 * layout. Count, lookup and binding all read the one List passed to the constructor. The
 * listener's open callback is handed to every holder.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;

import java.util.List;

public class RecyclerAdapterSellingTracker extends RecyclerView.Adapter<SmartRecycleHolders<Datum>> {
    protected static final String TAG = RecyclerAdapterSellingTracker.class.getSimpleName();
    protected Activity activity;
    protected List<Datum> list;
    protected wActions listener;
    public RecyclerAdapterSellingTracker(Activity activity,
                                  List<Datum> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Clears and refills that List in place and returns without notifying, so a caller must
     * refresh the adapter to show the new rows; null input is ignored.
     */
    public void addItemsAndReplace(List<Datum> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
    }
    @Override
    public SmartRecycleHolders<Datum> onCreateViewHolder(final ViewGroup parent,
                                                       final int viewType) {
        // viewType is ignored, so every row uses the same holder.
        SmartRecycleHolders<Datum> pvh=new SellingTrackerItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_item_scrollview,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Datum> holders, int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public Datum getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);

    }
}
