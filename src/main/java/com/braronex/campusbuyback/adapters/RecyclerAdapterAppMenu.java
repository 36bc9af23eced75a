/*
 * Feeds a RecyclerView with Menu entries, one row per list element, each built from the
 * inc_app_menu_item layout and held by an AppMenuItemHolder. The adapter keeps the caller's list
 * by reference, so row count, binding and lookup all read that one List. The wActions listener is
 * passed to every new holder; the adapter itself never calls it.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.menu.Menu;

import java.util.List;

public class RecyclerAdapterAppMenu extends RecyclerView.Adapter<SmartRecycleHolders<Menu>> {
    protected static final String TAG = RecyclerAdapterAppMenu.class.getSimpleName();
    protected Activity activity;
    protected List<Menu> list;
    protected wActions listener;
    public RecyclerAdapterAppMenu(Activity activity,
                                  List<Menu> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Empties the held list and copies the new entries into it; a null argument leaves the
     * contents as they were. No change notification is sent here, so the RecyclerView only shows
     * the new rows after a notify call made elsewhere.
     */
    public void addItemsAndReplace(List<Menu> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
    }
    @Override
    public SmartRecycleHolders<Menu> onCreateViewHolder(final ViewGroup parent,
                                                       final int viewType) {
        SmartRecycleHolders<Menu> pvh=new AppMenuItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_app_menu_item,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Menu> holders, final int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public Menu getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);
    }
}
