/*
 * Sets grid spacing for a RecyclerView under GridLayoutManager, giving the first two and last two
 * adapter positions horizontal padding only. Items in between get top and bot vertically, the full
 * outer margin on their column edge and that margin divided by spanCount on the inner side.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ActGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int left;
    private final int top;
    private final int right;
    private final int bot;

    public ActGridSpacingItemDecoration(int spanCount, int left, int top, int right, int bot) {
        this.spanCount = spanCount;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The cast assumes a GridLayoutManager; another layout manager's params would throw
        // ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childAdapterPosition = parent.getChildAdapterPosition(view) ;
        int itemCount = parent.getAdapter().getItemCount();
        int spanIndex = layoutParams.getSpanIndex();
        // Positions 0 and 1 and the last two fall to the else branch; e.g. with 10 items only
        // positions 2 to 7 get grid spacing.
        if (childAdapterPosition > 1 && childAdapterPosition < itemCount - 2) {
            // Only span 0 counts as the left column; every other span, middle ones included, takes
            // the right-column offsets. E.g. spanCount 2, left 20: span 0 gets 20 outside and 10
            // inside.
            if (spanIndex == 0) {
                outRect.set(left, top, left / spanCount, bot);
            } else {
                outRect.set(right / spanCount, top, right, bot);
            }
        } else {
            outRect.set(left, 0, right, 0);
        }
    }
}
