/*
 * Computes staggered-grid offsets with no outer side margin: span 0 gets left 0 and other spans
 * right 0, leaving only the inner gaps. Every item gets the top offset; bottom is space when
 * positive, else bot. Item count comes only from ILoadRecyclerView or IRecyclerView adapters, and
 * stays 0 for any other RecyclerView.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;

public class NOMaginStaggeredDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bot;
    private final int spanCount;
    private final int space;

    public NOMaginStaggeredDecoration(int spanCount, int left, int top, int right, int bot) {
        // Delegates with space 0, so inner gaps derive from left or right and the bottom gap from
        // bot.
        this(spanCount, left, top, right, bot, 0);
    }

    public NOMaginStaggeredDecoration(int spanCount, int left, int top, int right, int bot, int space) {
        this.spanCount = spanCount;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The cast assumes a StaggeredGridLayoutManager; other layout params would throw
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int itemCount = 0;
        // A plain RecyclerView leaves itemCount 0, so no positioned item gets a bottom offset.
        if (parent instanceof ILoadRecyclerView){
            ILoadRecyclerView recyclerView = (ILoadRecyclerView) parent;
            itemCount = recyclerView.getIAdapter().getItemCount();
        }else if (parent instanceof IRecyclerView){
            IRecyclerView recyclerView = (IRecyclerView) parent;
            itemCount = recyclerView.getIAdapter().getItemCount();
        }
        int index = parent.getChildAdapterPosition(view);
        outRect.top = top;
        if(spanIndex == 0){
            outRect.left  = 0;
            if(space > 0){
                outRect.right = space / spanCount;
            }else{
                // Without space the inner gap still uses left/spanCount, though the outer left is
                // 0; e.g. left 20, spanCount 2 gives 10.
                outRect.right = left / spanCount;
            }
        }else{
            outRect.right = 0;
            if(space > 0){
                outRect.left = space / spanCount;
            }else{
                outRect.left = right / spanCount;
            }
        }
        // bottom
        if(index < itemCount){
            // Reached only when index is below itemCount; a -1 position from a detached view also
            // passes.
            if(space > 0){
                outRect.bottom = space;
            }else{
                outRect.bottom = bot;
            }
        }
    }
}
