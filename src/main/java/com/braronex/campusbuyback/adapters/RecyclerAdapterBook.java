/*
 * Shows Book entries in a RecyclerView, inflating inc_book_item for each row and binding the
 * element at that row's index through a BookItemHolder. The list passed to the constructor is kept
 * by reference and must be non-null and mutable, because getItemCount reads its size and the
 * replace method clears and refills it.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.book.Book;

import java.util.List;

public class RecyclerAdapterBook extends RecyclerView.Adapter<SmartRecycleHolders<Book>> {
    protected static final String TAG = RecyclerAdapterBook.class.getSimpleName();
    protected Activity activity;
    protected List<Book> list;
    protected wActions listener;
    public RecyclerAdapterBook(Activity activity,
                                  List<Book> list,
                                  wActions listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Clear and refill happen on the same List object the caller gave the constructor, so that
     * caller sees the change too; passing that very list back empties it before addAll, which then
     * copies nothing. notifyDataSetChanged then redraws every row and, as a RecyclerView call,
     * belongs on the main thread.
     */
    public synchronized void addItemsAndReplace(List<Book> list){
        if(list!=null){
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public SmartRecycleHolders<Book> onCreateViewHolder(final ViewGroup parent,
                                                       final int viewType) {
        SmartRecycleHolders<Book> pvh=new BookItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_book_item,
                                parent,
                                false),listener
        );
        return pvh;

    }
    @Override
    public void onBindViewHolder(SmartRecycleHolders<Book> holders, final int position) {
        holders.bind(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    public List<Book> getList(){
        return list;
    }
    public Book getItem(int position){
        return list.get(position);
    }

    public interface wActions {
        void open(int position);
    }
}
