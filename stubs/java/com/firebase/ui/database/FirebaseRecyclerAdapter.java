// Stand-in for com.firebase.ui.database.FirebaseRecyclerAdapter (FirebaseUI database, not served by
// any registry): a RecyclerView adapter over the children of a Query of the Realtime Database
// stand-in, each row inflated from modelLayout and bound through populateViewHolder with the child
// read as modelClass. Children appended after the known ones are announced as inserted.
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final Query ref;
    private final ValueEventListener listener;
    private List<DataSnapshot> snapshots = new ArrayList<>();

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, Query ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.ref = ref;
        this.listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                update(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** Stops listening to the query. */
    public void cleanup() {
        ref.removeEventListener(listener);
    }

    /**
     * The real FirebaseUI adapter listens to child events and reports each addition, change,
     * removal and move on its own row. This stub re-reads the whole list on each value event, so
     * any removal, or any reordering of already-known keys, falls back to notifyDataSetChanged.
     */
    private void update(DataSnapshot snapshot) {
        List<DataSnapshot> previous = snapshots;
        snapshots = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            snapshots.add(child);
        }
        if (snapshots.size() < previous.size()) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < previous.size(); i++) {
            if (!previous.get(i).getKey().equals(snapshots.get(i).getKey())) {
                notifyDataSetChanged();
                return;
            }
            Object before = previous.get(i).getValue(Object.class);
            if (!before.equals(snapshots.get(i).getValue(Object.class))) {
                notifyItemChanged(i);
            }
        }
        if (snapshots.size() > previous.size()) {
            notifyItemRangeInserted(previous.size(), snapshots.size() - previous.size());
        }
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewHolderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, snapshots.get(position).getValue(modelClass), position);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }
}
