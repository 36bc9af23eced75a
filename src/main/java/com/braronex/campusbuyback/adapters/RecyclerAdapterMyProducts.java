/*
 * Puts the user's own Datum entries into a RecyclerView, each row a MyProductsHolder over the
 * inc_catalog_list_item layout. Row count and binding read the List kept from the constructor, so
 * that list must be non-null. The wActions listener, with open, edit and remove callbacks by row
 * index, is handed to every holder.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;

import java.util.List;

public class RecyclerAdapterMyProducts extends RecyclerView.Adapter<SmartRecycleHolders<Datum>> {
    protected static final String TAG = RecyclerAdapterMyProducts.class.getSimpleName();
    protected Activity activity;
    protected List<Datum> list;
    protected wActions listener;
    public RecyclerAdapterMyProducts(Activity activity,
                                  List<Datum> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the old rows stay. Otherwise the same List object is cleared
     * and refilled with no notify call, so the screen keeps its old rows until a refresh is made
     * elsewhere.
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
        // viewType is never read, so every row gets the same holder class and layout.
        SmartRecycleHolders<Datum> pvh=new MyProductsHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_catalog_list_item,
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
        void edit(int position);
        void remove(int position);
    }
}
