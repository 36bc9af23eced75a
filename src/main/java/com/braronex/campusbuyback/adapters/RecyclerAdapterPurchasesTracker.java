/*
 * Shows the same purchases Datum type as the purchases list, but with different rows: each row is
 * a PurchaseTrackerItemHolder over inc_item_scrollview, the layout the recommend and selling
 * tracker adapters also inflate. Only the holder class separates these three adapters, and binding
 * each row is left to that holder. The listener's single open callback goes to every holder.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;

import java.util.List;

public class RecyclerAdapterPurchasesTracker extends RecyclerView.Adapter<SmartRecycleHolders<Datum>> {
    protected static final String TAG = RecyclerAdapterPurchasesTracker.class.getSimpleName();
    protected Activity activity;
    protected List<Datum> list;
    protected wActions listener;
    public RecyclerAdapterPurchasesTracker(Activity activity,
                                  List<Datum> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * The held list is emptied and refilled from the argument, or left alone on null. The
     * RecyclerView is not told, so a later notify call is needed.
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
        SmartRecycleHolders<Datum> pvh=new PurchaseTrackerItemHolder(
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
