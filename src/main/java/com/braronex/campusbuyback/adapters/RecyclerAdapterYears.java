/*
 * Shows a list of Year entries as items of the year scroll layout. Each item is bound through a
 * YearsItemHolder that reports taps to the wActions listener by position. The list object passed
 * in is kept and changed in place, and getList returns that same object to callers.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.wizard.Year;

import java.util.List;

public class RecyclerAdapterYears extends RecyclerView.Adapter<SmartRecycleHolders<Year>> {

    protected static final String TAG = "RecyclerAdapterYears";
    protected List<Year> list;
    protected Activity activity;
    protected wActions listener;

    public RecyclerAdapterYears(Activity activity, List<Year> list, wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Synchronized so that two replacements cannot interleave their clear and addAll steps. Null
     * input is ignored and triggers no refresh.
     */
    public synchronized void addItemsAndReplace(List<Year> newList) {
        if (newList != null) {
            this.list.clear();
            this.list.addAll(newList);
            // Refreshes the whole set, so every visible row rebinds and picks up new names and
            // selection backgrounds.
            notifyDataSetChanged();
        }
    }

    @Override
    public SmartRecycleHolders<Year> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YearsItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_year_scrollview, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(SmartRecycleHolders<Year> holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live backing list, so edits made through it appear only after the adapter is
     * notified.
     */
    public List<Year> getList() {
        return list;
    }

    public Year getItem(int pos) {
        return list.get(pos);
    }

    public interface wActions {
        void open(int pos);
    }
}
