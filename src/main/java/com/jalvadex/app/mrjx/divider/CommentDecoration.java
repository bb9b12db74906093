/*
 * Spaces RecyclerView items and paints white bands into each item's bottom gap, so a run of items
 * reads as one card with rounded top and bottom corners. getItemOffsets reserves the bot gap that
 * onDraw then fills, and both leave the last two adapter positions without a band. The Paint is
 * built once in the constructor and released by onDestory, after which onDraw must not run.
 */
package com.jalvadex.app.mrjx.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommentDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bot;
    /**
     * Corner radius for the bands drawn under positions 1 and itemCount-3.
     */
    private final float radius;

    private Paint mPaint;

    public CommentDecoration(int left, int top, int right, int bot, float radius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bot = bot;
        this.radius = radius;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // The last two adapter positions get horizontal insets only; e.g. with 12 items, positions
        // 10 and 11.
        if(position >= itemCount - 2){
            outRect.set(left, 0, right, 0);
        }else{
            outRect.set(left, top, right, bot);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // A view with no adapter position yields -1, which reaches the plain-band branch.
            final int index = parent.getChildAdapterPosition(view);
            if (index == 0) {
                // nothing is drawn under the header
            } else if (index == 1) {
                // Checks run in this order, so with 4 items, where index 1 is also itemCount-3,
                // only the top corners are rounded.
                drawRoundView(c, view, radius, radius, 0, 0);
            } else if (index == parent.getAdapter().getItemCount() - 3) {
                drawRoundView(c, view, 0, 0, radius, radius);
            } else if (index >= parent.getAdapter().getItemCount() - 2) {
                // A zero-size rect, so nothing visible is drawn, matching the zero bottom offset
                // these positions get.
                c.drawRect(0, 0, 0, 0, mPaint);
            } else {
                // The band height is the field bot, the same gap getItemOffsets reserved.
                drawRectView(c, view, bot);
            }
        }
    }
    /**
     * Either branch leaves the paint color equal to the argument.
     */
    private void setPaintColor(int red) {
        mPaint.setColor(mPaint.getColor() == red ? mPaint.getColor() : red);
    }

    /**
     * Path radii go in pairs clockwise from top-left: leftTop is top-left, top is top-right, rect
     * is bottom-right, and the parameter bot is bottom-left, not this.bot. The band spans x from
     * the field left to the view's right edge.
     */
    private void drawRoundView(@NonNull Canvas c, View view, float leftTop, float top, float bot, float rect){
        RectF rectF = new RectF(left, view.getBottom(), view.getRight(), view.getBottom() + this.bot);
        Path mPath = new Path();
        mPath.addRoundRect(rectF, new float[]{leftTop, leftTop, top, top, rect, rect, bot, bot}, Path.Direction.CW);
        c.drawPath(mPath, mPaint);
    }
    private void drawRectView(@NonNull Canvas c, View view, int bot){
        c.drawRect(new RectF(left, view.getBottom(), view.getRight(), view.getBottom() + bot), mPaint);
    }

    /**
     * Resets and drops the paint; the null check makes repeated calls harmless.
     */
    public void onDestory() {
        if (mPaint != null) {
            mPaint.reset();
            mPaint = null;
        }
    }
    /**
     * True when position is the last index or beyond; e.g. itemCount 5 gives true for position 4.
     */
    private boolean isLastRow(int position, int itemCount) {
        return position + 1 >= itemCount;
    }
}
