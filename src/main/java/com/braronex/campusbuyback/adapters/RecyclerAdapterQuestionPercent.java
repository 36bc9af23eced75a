/*
 * Shows rating Question entries as percentage rows, each a QuestionPercentItemHolder over
 * inc_percentaje_question_item. No listener is taken or passed on, so holders are built from the
 * inflated view alone. Row count and binding read the List given to the constructor, which getList
 * returns unchanged.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.rating.Question;

import java.util.List;

public class RecyclerAdapterQuestionPercent extends RecyclerView.Adapter<SmartRecycleHolders<Question>> {
    protected static final String TAG = RecyclerAdapterQuestionPercent.class.getSimpleName();
    protected Activity activity;
    protected List<Question> list;
    public RecyclerAdapterQuestionPercent(Activity activity,
                                   List<Question> list
                                 ) {
        this.activity = activity;
        this.list = list;

    }

    /**
     * Clears and refills the held list, then calls notifyDataSetChanged so every row rebinds; null
     * leaves everything as it was. The method lock does not cover onBindViewHolder or
     * getItemCount, which read the same list.
     */
    public synchronized void addItemsAndReplace(List<Question> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public SmartRecycleHolders<Question> onCreateViewHolder(final ViewGroup parent,
                                                            final int viewType) {
        SmartRecycleHolders<Question> pvh=new QuestionPercentItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_percentaje_question_item,
                                parent,
                                false)
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Question> holders, final int position) {
        // position must be below the current list size, or list.get throws.
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public List<Question> getList(){
        return list;
    }
    public Question getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);

    }
}
