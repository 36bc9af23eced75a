/*
 * Shows payment-history Payouts entries in a RecyclerView, one PayoutsItemHolder per row over the
 * inc_payouts_item layout. Unlike most adapters in this package, it gives each holder the Activity
 * as well as the listener, whose single onItemClick callback takes the row index. The entry type
 * is written out with its full package name everywhere. The List from the constructor is kept by
 * reference, and getList returns that same object, so edits made through it change what the
 * adapter shows without any notification.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;

import java.util.List;

public class RecyclerAdapterPayouts extends RecyclerView.Adapter<SmartRecycleHolders<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts>> {
    protected static final String TAG = RecyclerAdapterPayouts.class.getSimpleName();
    protected Activity activity;
    protected List<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> list;
    protected wActions listener;
    public RecyclerAdapterPayouts(Activity activity,
                                  List<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * synchronized only keeps two calls to this method on one adapter from interleaving; count,
     * binding and getList take no lock. A null argument does nothing. Otherwise the rows are
     * replaced and the whole view is redrawn through notifyDataSetChanged.
     */
    public synchronized void addItemsAndReplace(List<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public SmartRecycleHolders<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> onCreateViewHolder(final ViewGroup parent,
                                                                   final int viewType) {
        SmartRecycleHolders<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> pvh=new PayoutsItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_payouts_item,
                                parent,
                                false),activity,listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> holders, final int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public List<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts> getList(){
        return list;
    }
    public com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void onItemClick(int position);

    }
}
