/*
 * Insets items of a three-column RecyclerView grid: getItemOffsets takes each item's column from
 * its adapter position and splits the spacing between neighbours so that every gap between items
 * is equal, and so is the outer border when edges are included.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The SPACING.
     */
    private int spacing;


    /**
     * This is never read from the layout manager, so the grid must really have three spans or the
     * offsets drift out of line.
     */
    private int spanCount = 3;
    private boolean includeEdge;


    /**
     * Instantiates a new grid spacing item decoration.
     *
     * @param uniformSpacing the uniform spacing
     */
    public GridSpacingItemDecoration(final int uniformSpacing) {
        this.spacing = uniformSpacing;
        this.includeEdge = true;
    }

    /* (non-Javadoc)
     * @see android.support.v7.widget.RecyclerView.ItemDecoration#getItemOffsets(android.graphics.Rect, android.view.View, android.support.v7.widget.RecyclerView, android.support.v7.widget.RecyclerView.State)
     */
    @Override
    public final void getItemOffsets(final Rect outRect, final View view,
                                     final RecyclerView parent, final RecyclerView.State state) {


        final int position = parent.getChildAdapterPosition(view); // item position
        final int column = position % this.spanCount; // item column

        // With spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30, so each
        // inner gap is 10+20=30 and both borders are 30; only the first row gets a top inset, and
        // every row gets a bottom one.
        if (this.includeEdge) {
            outRect.left = this.spacing - column
                    * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing
                    / this.spanCount;
            if (position < this.spanCount) { // top edge
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing; // item bottom

        } else {
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1)
                    * this.spacing / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = this.spacing; // item top
            }
        }
    }

}
