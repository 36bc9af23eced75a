/*
 * Shows dispute Photo entries in a RecyclerView through PhotoItemHolder. The row layout is not
 * fixed: the constructor's layout id is stored and inflated for every row, so one adapter class
 * can drive photo lists with different row views. The List is kept by reference and returned as is
 * by getList.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.utils.services.schemas.dispute.Photo;

import java.util.List;

public class RecyclerAdapterPhoto extends RecyclerView.Adapter<SmartRecycleHolders<Photo>> {
    protected static final String TAG = RecyclerAdapterPhoto.class.getSimpleName();
    protected Activity activity;
    protected List<Photo> list;
    protected wActions listener;
    /**
     * Must be a valid layout resource id, because it goes straight to LayoutInflater.inflate,
     * which throws on an unknown id.
     */
    protected int layout;
    public RecyclerAdapterPhoto(Activity activity,
                                List<Photo> list,
                                int layout,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
        this.layout = layout;
    }

    /**
     * Copies the new photos into the held list and redraws every row; null input changes nothing.
     * Passing getList() back clears that list before copying, which leaves it empty. The lock
     * covers only this method.
     */
    public synchronized void addItemsAndReplace(List<Photo> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public SmartRecycleHolders<Photo> onCreateViewHolder(final ViewGroup parent,
                                                                   final int viewType) {
        SmartRecycleHolders<Photo> pvh=new PhotoItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(layout,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Photo> holders, final int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public List<Photo> getList(){
        return list;
    }
    public Photo getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);
    }
}
