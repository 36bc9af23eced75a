/*
 * Lists chat RoomItem entries in a RecyclerView, each row a RoomHolder over inc_chatlist_item. The
 * constructor takes no listener, and each holder is built from the inflated view alone. Count,
 * binding and lookup all read the List given to the constructor.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.chat.RoomItem;

import java.util.List;

public class RecyclerAdapterRoom  extends RecyclerView.Adapter<SmartRecycleHolders<RoomItem>> {
    protected static final String TAG = RecyclerAdapterRoom.class.getSimpleName();
    protected Activity activity;
    protected List<RoomItem> list;
    public RecyclerAdapterRoom(Activity activity,
                                    List<RoomItem> list
                                ) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Replaces the entries in place from the argument and ignores null. The adapter is not
     * notified, so the rows on screen stay until the caller refreshes.
     */
    public void addItemsAndReplace(List<RoomItem> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
    }
    @Override
    public SmartRecycleHolders<RoomItem> onCreateViewHolder(final ViewGroup parent,
                                                           final int viewType) {
        final SmartRecycleHolders<RoomItem> pvh=new RoomHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_chatlist_item,
                                parent,
                                false)
        );

        return pvh;

    }
    @Override
    public void onBindViewHolder(final SmartRecycleHolders<RoomItem> holders, int position) {
        // The item at position is read from the held list, which must still hold at least position
        // plus one entries when the row binds.
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public RoomItem getItem(int position){
        return list.get(position);
    }
}
