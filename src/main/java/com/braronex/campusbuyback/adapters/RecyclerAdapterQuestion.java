/*
 * Lists rating Question entries in a RecyclerView, one QuestionItemHolder per row over
 * inc_question_item, each built with the Activity and the listener. The listener's changeSegment
 * callback takes a row index and a progress value. getList returns the held List object itself, so
 * the caller reads the very questions the rows are bound to.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.rating.Question;

import java.util.List;

public class RecyclerAdapterQuestion extends RecyclerView.Adapter<SmartRecycleHolders<Question>> {
    protected static final String TAG = RecyclerAdapterQuestion.class.getSimpleName();
    protected Activity activity;
    protected List<Question> list;
    protected wActions listener;
    public RecyclerAdapterQuestion(Activity activity,
                                   List<Question> list,
                                   wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the questions in place and redraws all rows, and does nothing on null. synchronized
     * only stops another concurrent call to this method. Calling it with getList() as the argument
     * clears that list first and ends with no questions.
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
        SmartRecycleHolders<Question> pvh=new QuestionItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_question_item,
                                parent,
                                false),activity,listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Question> holders, final int position) {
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
        void changeSegment(int position,int progress);

    }
}
