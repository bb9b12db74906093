/*
 * Insets linear-list items from adapter position 1 up to itemCount-3, taking the item count from
 * the wrapped adapter when the list is an ILoadRecyclerView. Position 0 and the last two positions
 * get zero offsets.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;

/**
 * Package    : com.jalvadex.app.mrjx.divider
 */
public class IRVLoadLinearDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bot;

    public IRVLoadLinearDecoration(int left, int top, int right, int bot) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        int itemCount = 0;
        // For an ILoadRecyclerView the count comes from getIAdapter rather than getAdapter; the
        // second branch covers any other RecyclerView, since parent always is one.
        if (parent instanceof ILoadRecyclerView){
            ILoadRecyclerView recyclerView = (ILoadRecyclerView) parent;
            itemCount = recyclerView.getIAdapter().getItemCount();
        }else if (parent instanceof RecyclerView){
            itemCount = parent.getAdapter().getItemCount();
        }
        // E.g. 8 items: positions 1 to 5 get insets, and 0, 6, 7 get none.
        if (index > 0 && index < itemCount - 2) {
            outRect.set(left, top, right, bot);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
