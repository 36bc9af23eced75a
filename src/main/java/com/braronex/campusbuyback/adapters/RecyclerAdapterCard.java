/*
 * Lists cart Product entries in a RecyclerView: each row is a CardItemHolder over the
 * inc_mycart_item layout, bound with the element at its position. The wActions listener, whose
 * open and remove callbacks take a row index, goes to every holder at creation; the adapter itself
 * never calls it. The fields are protected so the checkout subclass can reuse the list and
 * listener with another row layout.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;

import java.util.List;

public class RecyclerAdapterCard extends RecyclerView.Adapter<SmartRecycleHolders<Product>> {
    protected static final String TAG = RecyclerAdapterCard.class.getSimpleName();
    protected Activity activity;
    protected List<Product> list;
    protected wActions listener;
    public RecyclerAdapterCard(Activity activity,
                                  List<Product> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the contents in place and skips null input, but sends no notification, so callers
     * must trigger a refresh themselves before the new rows appear.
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
        SmartRecycleHolders<Product> pvh=new CardItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_mycart_item,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Product> holders, final int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public Product getItem(int position){
        return list.get(position);
    }
    public interface wActions {
        void open(int position);
        void remove(int position);
    }
}
