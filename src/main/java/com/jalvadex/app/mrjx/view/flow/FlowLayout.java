package com.jalvadex.app.mrjx.view.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not fit
 * the width. At most maxRows rows are shown; children past them are not displayed. The layout's
 * gravity places each row horizontally and each child vertically within its row; a child's own
 * vertical gravity (FrameLayout/LinearLayout params) wins over the latter. Children keep their
 * margins.
 */
public class FlowLayout extends ViewGroup {

    private int mChildSpacing;
    private int mRowSpacing;
    private int mMaxRows = Integer.MAX_VALUE;
    private int mGravity = Gravity.START | Gravity.TOP;

    /**
     * Per shown row: index of its first child, its child count, its width and height (margins in).
     */
    private final List<int[]> mRows = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowRows);
        mChildSpacing = ta.getDimensionPixelSize(R.styleable.FlowRows_flChildSpacing, 0);
        mRowSpacing = ta.getDimensionPixelSize(R.styleable.FlowRows_flRowSpacing, 0);
        mMaxRows = ta.getInt(R.styleable.FlowRows_flMaxRows, Integer.MAX_VALUE);
        ta.recycle();
    }

    public void setMaxRows(int maxRows) {
        if (mMaxRows != maxRows) {
            mMaxRows = maxRows;
            requestLayout();
        }
    }

    public void setGravity(int gravity) {
        if (mGravity != gravity) {
            mGravity = gravity;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mRows.clear();
        int rowStart = 0, rowCount = 0, rowWidth = 0, rowHeight = 0;
        int widest = 0, totalHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount && mRows.size() < mMaxRows; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                if (rowCount == 0) {
                    rowStart = i + 1;
                } else {
                    rowCount++;
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int needed = rowWidth == 0 ? w : rowWidth + mChildSpacing + w;
            if (rowWidth > 0 && needed > maxRowWidth) {
                mRows.add(new int[]{rowStart, rowCount, rowWidth, rowHeight});
                widest = Math.max(widest, rowWidth);
                totalHeight += rowHeight;
                if (mRows.size() >= mMaxRows) {
                    rowCount = 0;
                    break;
                }
                rowStart = i;
                rowCount = 1;
                rowWidth = w;
                rowHeight = h;
            } else {
                rowCount++;
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, h);
            }
        }
        if (rowCount > 0 && rowWidth > 0 && mRows.size() < mMaxRows) {
            mRows.add(new int[]{rowStart, rowCount, rowWidth, rowHeight});
            widest = Math.max(widest, rowWidth);
            totalHeight += rowHeight;
        }
        if (mRows.size() > 1) {
            totalHeight += mRowSpacing * (mRows.size() - 1);
        }

        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        boolean[] shown = new boolean[getChildCount()];
        int top = getPaddingTop();
        for (int[] row : mRows) {
            int rowWidth = row[2];
            int rowHeight = row[3];
            int left = getPaddingLeft();
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (contentWidth - rowWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                left += contentWidth - rowWidth;
            }
            for (int i = row[0]; i < row[0] + row[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                shown[i] = true;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int childTop = top + lp.topMargin;
                int vertical = childVerticalGravity(lp);
                if (vertical == Gravity.CENTER_VERTICAL) {
                    childTop += (rowHeight - ch - lp.topMargin - lp.bottomMargin) / 2;
                } else if (vertical == Gravity.BOTTOM) {
                    childTop += rowHeight - ch - lp.topMargin - lp.bottomMargin;
                }
                int childLeft = left + lp.leftMargin;
                child.layout(childLeft, childTop, childLeft + cw, childTop + ch);
                left += cw + lp.leftMargin + lp.rightMargin + mChildSpacing;
            }
            top += rowHeight + mRowSpacing;
        }
        // Children beyond the last shown row get no room.
        for (int i = 0; i < shown.length; i++) {
            if (!shown[i]) {
                getChildAt(i).layout(0, 0, 0, 0);
            }
        }
    }

    private int childVerticalGravity(MarginLayoutParams lp) {
        int gravity = -1;
        if (lp instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) lp).gravity;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            gravity = ((LinearLayout.LayoutParams) lp).gravity;
        }
        int vertical = gravity == -1 ? 0 : gravity & Gravity.VERTICAL_GRAVITY_MASK;
        return vertical != 0 ? vertical : mGravity & Gravity.VERTICAL_GRAVITY_MASK;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
