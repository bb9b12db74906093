/*
 * Lets a scroll view wrap its content up to a height cap. onMeasure replaces the parent's height
 * spec with either an exact layout height or an AT_MOST spec bounded by mMaxHeight, and
 * setMaxHeight re-runs layout when the cap changes.
 */
package com.jalvadex.app.mrjx.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 用于在 ScrollView 中允许内容全部展示（即 WRAP_CONTENT），同时给它一个最大高度限制
 * To make scrollViewChild setting WRAP_CONTENT, while scrollView has a defined height
 */
public class QMUIWrapContentScrollView extends QMUIObservableScrollView {

    /**
     * The default cap, a quarter of Integer.MAX_VALUE, still fits in the size bits of a
     * MeasureSpec.
     */
    private int mMaxHeight = Integer.MAX_VALUE / 4;

    public QMUIWrapContentScrollView(Context context) {
        super(context);
    }

    public QMUIWrapContentScrollView(Context context, int maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
    }

    public QMUIWrapContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIWrapContentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A positive layout height within the cap is used exactly. Anything else, such as
        // WRAP_CONTENT, or 800 with a cap of 300, lets the content wrap up to the cap.
        super.onMeasure(widthMeasureSpec, lp.height > 0 && lp.height <= mMaxHeight ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST));
    }

}
