package com.jalvadex.app.mrjx.view.flow;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可折叠的流式布局: 子View按行排列, 超过 maxRows 行时折叠, 在最后一行末尾显示展开图标(downArror);
 * 展开后全部显示, 末尾显示收起图标(upArror). 点击图标回调 clickDown / clickUp.
 */
public abstract class ExpandFlowLayout extends ViewGroup {

    /**
     * 0 表示不限行数
     */
    private int mMaxRows;
    private boolean mExpanded;
    private View mDownView;
    private View mUpView;
    private final int mSpacing;
    private final Map<View, Rect> mBounds = new HashMap<>();

    public ExpandFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = UIUtils.getDimenPixel(R.dimen.qb_px_10);
    }

    protected abstract void clickUp();

    protected abstract View downArror();

    protected abstract View upArror();

    protected abstract void clickDown();

    public void setMaxRows(int maxRows) {
        this.mMaxRows = Math.max(maxRows, 0);
        requestLayout();
    }

    private View arrowView(boolean down) {
        if (down) {
            if (mDownView == null) {
                mDownView = downArror();
                mDownView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExpanded = true;
                        clickDown();
                        requestLayout();
                    }
                });
            }
            return mDownView;
        }
        if (mUpView == null) {
            mUpView = upArror();
            mUpView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExpanded = false;
                    clickUp();
                    requestLayout();
                }
            });
        }
        return mUpView;
    }

    private void showArrow(View view, boolean show) {
        if (view == null) return;
        if (show && view.getParent() == null) {
            addViewInLayout(view, -1, generateDefaultLayoutParams(), true);
        } else if (!show && view.getParent() == this) {
            removeViewInLayout(view);
        }
    }

    private static int widthOf(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int heightOf(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        // 排行
        List<List<View>> rows = new ArrayList<>();
        List<View> row = null;
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mDownView || child == mUpView || child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = widthOf(child);
            if (row == null || (row.size() > 0 && lineWidth + mSpacing + w > maxWidth)) {
                row = new ArrayList<>();
                rows.add(row);
                lineWidth = w;
            } else {
                lineWidth += (row.isEmpty() ? 0 : mSpacing) + w;
            }
            row.add(child);
        }

        boolean overflow = mMaxRows > 0 && rows.size() > mMaxRows;
        View arrow = overflow ? arrowView(!mExpanded) : null;
        showArrow(mDownView, arrow != null && arrow == mDownView);
        showArrow(mUpView, arrow != null && arrow == mUpView);
        if (arrow != null) {
            measureChildWithMargins(arrow, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (!mExpanded) {
                rows = new ArrayList<>(rows.subList(0, mMaxRows));
                // 折叠时最后一行留出展开图标的位置
                List<View> last = new ArrayList<>(rows.get(mMaxRows - 1));
                while (!last.isEmpty() && rowWidth(last) + mSpacing + widthOf(arrow) > maxWidth) {
                    last.remove(last.size() - 1);
                }
                last.add(arrow);
                rows.set(mMaxRows - 1, last);
            } else {
                List<View> last = rows.get(rows.size() - 1);
                if (rowWidth(last) + mSpacing + widthOf(arrow) > maxWidth) {
                    List<View> arrowRow = new ArrayList<>();
                    arrowRow.add(arrow);
                    rows.add(arrowRow);
                } else {
                    last.add(arrow);
                }
            }
        }

        // 定位
        mBounds.clear();
        int top = getPaddingTop();
        int contentWidth = 0;
        for (int r = 0; r < rows.size(); r++) {
            List<View> views = rows.get(r);
            int rowHeight = 0;
            for (View v : views) {
                rowHeight = Math.max(rowHeight, heightOf(v));
            }
            int left = getPaddingLeft();
            for (View v : views) {
                MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                int l = left + lp.leftMargin;
                int t = top + (rowHeight - heightOf(v)) / 2 + lp.topMargin;
                mBounds.put(v, new Rect(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight()));
                left += widthOf(v) + mSpacing;
            }
            contentWidth = Math.max(contentWidth, left - mSpacing - getPaddingLeft());
            top += rowHeight + (r < rows.size() - 1 ? mSpacing : 0);
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(top + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int rowWidth(List<View> views) {
        int width = 0;
        for (int i = 0; i < views.size(); i++) {
            width += (i > 0 ? mSpacing : 0) + widthOf(views.get(i));
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = mBounds.get(child);
            if (rect != null) {
                child.layout(rect.left, rect.top, rect.right, rect.bottom);
            } else {
                // 折叠掉的子View
                child.layout(0, 0, 0, 0);
            }
        }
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
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
