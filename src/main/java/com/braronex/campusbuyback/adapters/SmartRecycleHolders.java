/*
 * Common base for the adapters' row holders. The constructor uses ButterKnife to bind annotated
 * views and colours onto the holder, and each subclass fills a row from one item and its position
 * in bind.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.braronex.campusbuyback.R;

public abstract class SmartRecycleHolders<I> extends RecyclerView.ViewHolder {
    @BindColor(R.color.green)
    protected int green_color;
    @BindColor(R.color.light_gray)
    protected int light_gray_color;
    @BindColor(R.color.dark_green)
    protected int dark_green;
    @BindColor(R.color.redpiechart)
    protected int red_color;
    protected View itemView;

    public SmartRecycleHolders(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Runs before a subclass constructor body, so subclass fields such as the listener are
        // still unset during binding.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(I item, int pos);
}
