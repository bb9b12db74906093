/*
 * Gives vertical-list items insets only for adapter positions 2 through itemCount-3, with position
 * 2 using its own bottom gap firstBottom; all other positions get zero offsets.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IRCLinearDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bot;
    // first bottom for interval
    private final int firstBottom;

    public IRCLinearDecoration(int left, int top, int right, int bot, int firstBottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
        this.firstBottom = firstBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // E.g. with 10 items positions 2 to 7 are spaced, and 0, 1, 8, 9 get zero. With fewer than
        // five items, none are spaced.
        if(index >= 2 && index < itemCount - 2){
            if(index == 2){
                outRect.set(left, top, right, firstBottom);
            }else{
                outRect.set(left, top, right, bot);
            }
        }else{
            outRect.set(0, 0, 0, 0);
        }
    }
}
