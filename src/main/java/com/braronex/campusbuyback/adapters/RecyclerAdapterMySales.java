/*
 * Lists sell-history Row_ entries in a RecyclerView. Each row is a MySalesHolder over
 * inc_catalog_list_item, the same layout the own-products adapter inflates, and is bound with the
 * element at its index. The wActions listener offers only an open callback and is passed to each
 * holder.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.Row_;

import java.util.List;

public class RecyclerAdapterMySales extends RecyclerView.Adapter<SmartRecycleHolders<Row_>> {
    protected static final String TAG = RecyclerAdapterMySales.class.getSimpleName();
    protected Activity activity;
    protected List<Row_> list;
    protected wActions listener;
    public RecyclerAdapterMySales(Activity activity,
                                  List<Row_> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Clears the held list, then refills it from the argument; null leaves it unchanged. The
     * adapter is not notified here, so the caller must refresh it.
     */
    public void addItemsAndReplace(List<Row_> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);

        }
    }
    @Override
    public SmartRecycleHolders<Row_> onCreateViewHolder(final ViewGroup parent,
                                                       final int viewType) {
        SmartRecycleHolders<Row_> pvh=new MySalesHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_catalog_list_item,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Row_> holders, int position) {
        // list.get throws if position is at or past the list size, so the list and the size the
        // RecyclerView was last given must agree when rows bind.
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public Row_ getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);

    }
}
