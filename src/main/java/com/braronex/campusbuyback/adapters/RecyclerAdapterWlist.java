/*
 * Feeds wishlist products into a RecyclerView, one row per product, using the catalog list item
 * layout. Each row is built as a WItemHolder that gets the shared wActions listener. Binding hands
 * the holder the product and its position, so row taps and delete taps come back to the listener
 * as indexes into this adapter's list.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.wishlist.Product;

import java.util.List;

public class RecyclerAdapterWlist extends RecyclerView.Adapter<SmartRecycleHolders<Product>> {
    protected static final String TAG = "RecyclerAdapterWlist";
    /**
     * Held by reference, not copied, so replacements change this same list object.
     */
    protected List<Product> list;
    protected Activity activity;
    protected wActions listener;

    public RecyclerAdapterWlist(Activity activity, List<Product> list, wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Null input leaves the list unchanged. The adapter is not notified here, so the caller must
     * trigger a refresh afterwards.
     */
    public void addItemsAndReplace(List<Product> newList) {
        if (newList != null) {
            this.list.clear();
            this.list.addAll(newList);
        }
    }

    @Override
    public SmartRecycleHolders<Product> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_catalog_list_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(SmartRecycleHolders<Product> holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Product getItem(int pos) {
        return list.get(pos);
    }

    public interface wActions {
        void remove(int pos);

        void open(int pos);
    }
}
