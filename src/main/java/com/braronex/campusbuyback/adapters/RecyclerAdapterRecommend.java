/*
 * Lists recommended Product entries, a type separate from the cart Product, in a RecyclerView.
 * Each row is a RecommendItemHolder over inc_item_scrollview, bound with the element at its index.
 * The viewType argument is ignored, so all rows share one holder class. The listener's open
 * callback is passed to every holder.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.recommend.Product;

import java.util.List;

public class RecyclerAdapterRecommend  extends RecyclerView.Adapter<SmartRecycleHolders<Product>> {
    protected static final String TAG = RecyclerAdapterRecommend.class.getSimpleName();
    protected Activity activity;
    protected List<Product> list;
    protected wActions listener;
    public RecyclerAdapterRecommend(Activity activity,
                                  List<Product> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the list in place, skips null input and sends no notification, so the caller has to
     * refresh the adapter for the new items to appear.
     */
    public void addItemsAndReplace(List<Product> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
    }
    @Override
    public SmartRecycleHolders<Product> onCreateViewHolder(final ViewGroup parent,
                                                       final int viewType) {
        SmartRecycleHolders<Product> pvh=new RecommendItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_item_scrollview,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Product> holders, int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    /**
     * Reads the held list directly: with two items, positions 0 and 1 are valid and 2 throws.
     */
    public Product getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);

    }
}
