/*
 * Applies the same offsets to every grid item regardless of position: top and bot vertically, the
 * outer margin on the column edge and that margin divided by spanCount inside. Only span 0 is
 * treated as the left column; every other span uses the right values.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IRVGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bot;
    private final int spanCount;

    public IRVGridSpacingItemDecoration(int spanCount, int left, int top, int right, int bot) {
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
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        outRect.top = top;
        // E.g. spanCount 3, right 30: spans 1 and 2 both get left 10 and right 30.
        if (spanIndex == 0) {
            outRect.left = left;
            outRect.right = left / spanCount;
        } else {
            outRect.right = right;
            outRect.left = right / spanCount;
        }
        outRect.bottom = bot;
    }
}
