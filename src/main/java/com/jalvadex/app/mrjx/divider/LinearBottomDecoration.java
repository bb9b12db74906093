/*
 * Gives every item the left and right insets, adding top and bottom only for adapter positions 2
 * through itemCount-3.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearBottomDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bot;

    public LinearBottomDecoration(int left, int top, int right, int bot) {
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
        int itemCount = parent.getAdapter().getItemCount();
        // E.g. 6 items: positions 2 and 3 get full insets; 0, 1, 4, 5 only horizontal.
        if(index > 1 && index < itemCount - 2){
            outRect.set(left, top, right, bot);
        }else{
            outRect.set(left, 0, right, 0);
        }
    }
}
