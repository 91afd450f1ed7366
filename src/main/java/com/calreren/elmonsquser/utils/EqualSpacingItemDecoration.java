/*
 * Sets RecyclerView item offsets so that items are separated by a single gap and the list edges
 * get that same gap. Each item takes the gap on its left and top sides, and only the items at the
 * far end get it on the right or bottom. This way neighbouring gaps never add up to twice the
 * size. Which rule applies depends on the mode passed to the constructor.
 */
package com.calreren.elmonsquser.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing (in px) around every item and between items.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private final int spacing;
    private int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Marks the item whose trailing edge closes the list. For that item, the closing gap is
        // added on the right in horizontal mode or at the bottom in vertical mode.
        boolean last = position == itemCount - 1;

        if (displayMode == HORIZONTAL) {
            outRect.left = spacing;
            outRect.right = last ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else if (displayMode == VERTICAL) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = last ? spacing : 0;
        } else if (displayMode == GRID && parent.getLayoutManager() instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Rows is a ceiling division. For example, 7 items in 3 columns gives (7+2)/3 = 3
            // rows, so position 6 lies in row 2, the last row, and gets bottom spacing.
            int rows = (itemCount + cols - 1) / cols;
            outRect.left = spacing;
            // Only the last column gets right spacing. With 3 columns, positions 2, 5 and 8 match.
            outRect.right = position % cols == cols - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = position / cols == rows - 1 ? spacing : 0;
        }
    }
}
