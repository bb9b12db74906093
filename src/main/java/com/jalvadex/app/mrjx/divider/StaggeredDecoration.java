/*
 * Sets the gaps around each item of a staggered grid. Every item gets the fixed top gap. An item
 * in span 0 gets the left margin on its outer edge, and an item in any other span gets the right
 * margin. The inner edge gets space / spanCount, or the outer margin divided by spanCount when
 * space is 0 or less. The bottom gap is space when positive, otherwise bot.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;

public class StaggeredDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, left, top, right, bot, space;

    public StaggeredDecoration(int spanCount, int left, int top, int right, int bot) {
        this(spanCount, left, top, right, bot, 0);
    }

    public StaggeredDecoration(int spanCount, int left, int top, int right, int bot, int space) {
        this.spanCount = spanCount;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager; any other layout manager's params throw
        // ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view
                .getLayoutParams();
        int index = params.getSpanIndex();
        int itemCount;
        // The two custom recycler types are asked for their IAdapter count rather than
        // getAdapter(). ILoadRecyclerView is tested first, so it wins if a view is both.
        if (parent instanceof ILoadRecyclerView) {
            itemCount = ((ILoadRecyclerView) parent).getIAdapter().getItemCount();
        } else if (parent instanceof IRecyclerView) {
            itemCount = ((IRecyclerView) parent).getIAdapter().getItemCount();
        } else {
            itemCount = parent.getAdapter().getItemCount();
        }
        final int position = parent.getChildAdapterPosition(view);
        rect.top = top;
        if (index == 0) {
            rect.left = left;
            if (space > 0) {
                // Example: space 20 with spanCount 2 gives an inner edge of 10.
                rect.right = space / spanCount;
            } else {
                rect.right = left / spanCount;
            }
        } else {
            rect.right = right;
            if (space > 0) {
                rect.left = space / spanCount;
            } else {
                rect.left = right / spanCount;
            }
        }
        // Positions at or past the counted adapter's item count get no bottom offset.
        if (position < itemCount) {
            if (space > 0) {
                rect.bottom = space;
            } else {
                rect.bottom = bot;
            }
        }
    }
}
