/*
 * Lists search results as catalog rows and asks for the next page as the user scrolls near the
 * end. onBindViewHolder binds each row and then calls paginate, which fires listener.onLastItem at
 * most once per trigger position until resetPagination clears lastItem. The list passed in is held
 * by reference, and addItemsAndReplace refills it in place, so the caller's list changes too.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<SmartRecycleHolders<Datum>> {

    protected static final String TAG = "RecyclerAdapter";

    /**
     * Holds the position that last triggered pagination, where -1 means none yet.
     */
    protected int lastItem = -1;
    protected Activity activity;
    protected List<Datum> list;
    protected Categories2.Category2 category;
    protected LastItemListener listener;

    public interface LastItemListener {
        void onLastItem(int position);
    }

    public RecyclerAdapter(Activity activity, List<Datum> list, Categories2.Category2 category, LastItemListener listener) {
        this.activity = activity;
        this.list = list;
        this.category = category;
        this.listener = listener;
    }

    public RecyclerAdapter(Activity activity, List<Datum> list, Categories2.Category2 category) {
        this(activity, list, category, null);
    }

    /**
     * Null input leaves the list untouched, and no notify call is made here.
     */
    public void addItemsAndReplace(List<Datum> items) {
        if (items != null) {
            list.clear();
            list.addAll(items);
        }
    }

    /**
     * Returns true only when there is a listener, the list is non-empty, pos equals the trigger
     * position, and that position has not already fired.
     */
    public boolean paginate(int pos) {
        boolean paginate = false;
        if (listener != null && getItemCount() > 0) {
            // with 20 or more items the next page is requested a few items before the end
            int fixCount = getItemCount() >= 20 ? (getItemCount() - 5) : getItemCount() - 1;
            // For example, 30 items trigger at position 25, 20 items at 15, and 19 items at 18.
            if (pos == fixCount) {
                if (lastItem != pos) {
                    lastItem = pos;
                    paginate = true;
                    DebugLog.log(TAG, "paginate " + paginate);
                }
            }
        }
        if (!paginate) {
            DebugLog.log(TAG, "paginate " + paginate);
        }
        return paginate;
    }

    public void resetPagination() {
        DebugLog.log(TAG, "resetPagination");
        lastItem = -1;
    }

    @Override
    public SmartRecycleHolders<Datum> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same catalog row and shares the adapter's category.
        return new CatalogItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_catalog_list_item, parent, false), category);
    }

    @Override
    public void onBindViewHolder(SmartRecycleHolders<Datum> holder, int position) {
        holder.bind(list.get(position), position);
        if (paginate(position)) {
            // The listener receives the last index rather than the bound position, e.g. 29 for 30
            // items when row 25 is bound.
            listener.onLastItem(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Datum getItem(int position) {
        return list.get(position);
    }
}
