/*
 * Gives every item of a linear list the left and right insets, but gives the top and bot insets
 * only to positions 1 through itemCount - 3; the first item and the last two get no vertical
 * space.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZHMLinearBottomDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bot;

    public ZHMLinearBottomDecoration(int left, int top, int right, int bot) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();
        // Example: with itemCount 10, positions 1 to 7 get full insets, while 0, 8 and 9 get only
        // horizontal ones. NO_POSITION (-1) also falls into this first branch.
        if (position < 1 || position >= (itemCount - 2)) {
            outRect.set(left, 0, right, 0);
        } else {
            outRect.set(left, top, right, bot);
        }
    }
}
