/*
 * Computes offsets for a StaggeredGridLayoutManager list, spacing only adapter positions 2 through
 * itemCount-3 and zeroing the rest. Span 0 gets left as its outer margin and every other span gets
 * right. The inner gap is space/spanCount when space is positive, otherwise the outer margin over
 * spanCount, and space also becomes the bottom gap.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class IRCStaggeredDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bot;
    private final int spanCount;
    private final int space;

    /**
     * Delegates with space 0, so inner gaps come from left or right over spanCount and the bottom
     * gap is 0.
     */
    public IRCStaggeredDecoration(int spanCount, int left, int top, int right, int bot) {
        this(spanCount, left, top, right, bot, 0);
    }

    public IRCStaggeredDecoration(int spanCount, int left, int top, int right, int bot, int space) {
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
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int itemCount = parent.getAdapter().getItemCount();
        int index = parent.getChildAdapterPosition(view);
        if(index >= 2 && index < itemCount - 2){
            outRect.top = top;
            if(spanIndex == 0){
                outRect.left = left;
                if(space > 0){
                    // E.g. spanCount 2, space 16: each side of the split gets 8, giving 16 between
                    // columns.
                    outRect.right = space / spanCount;
                }else{
                    outRect.right = left / spanCount;
                }
            }else{
                outRect.right = right;
                if(space > 0){
                    outRect.left = space / spanCount;
                }else{
                    outRect.left = right / spanCount;
                }
            }
            // Bottom comes from space, not bot, in every spaced item.
            outRect.bottom = space;
        }else{
            outRect.set(0, 0, 0, 0);
        }
    }
}
