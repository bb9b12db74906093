/*
 * Offsets items by adapter position mod 3: the first of each three gets no left inset, the second
 * horizontalSpace, the third twice that. Every item gets verticalSpace below it.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OrderCommentDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public OrderCommentDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // E.g. horizontalSpace 10: positions 0 and 3 get 0, 1 and 4 get 10, 2 and 5 get 20.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = horizontalSpace;
        } else {
            outRect.left = horizontalSpace * 2;
        }
        outRect.bottom = verticalSpace;
    }
}
