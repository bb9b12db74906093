package com.jalvadex.sliderimage.Indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of dots for a looping banner ViewPager, one dot per real page, the current one highlighted.
 * <p>
 * A looping banner pages through the list from {@link #banners(List)}: the real items with a copy
 * of the last one in front and a copy of the first one behind, so the pager can slide past either
 * end and jump back. The indicator maps those pager positions onto the real items.
 */
public class PagerAnyIndicator extends View {

    public enum IndicatorVisibility {
        Visible,
        Invisible
    }

    private ViewPager mPager;
    /**
     * Number of pages the pager shows, transition copies included.
     */
    private int mPagerCount;
    private IndicatorVisibility mVisibility = IndicatorVisibility.Visible;

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public PagerAnyIndicator(Context context) {
        this(context, null);
    }

    public PagerAnyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
        mSelectedPaint.setColor(Color.WHITE);
        mUnselectedPaint.setColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF));
    }

    /**
     * Returns the list the pager should show: for two or more items a new list with a copy of the
     * last item in front and a copy of the first behind ([A,B,C] gives [C,A,B,C,A]); a null, empty
     * or single-item list comes back as it is.
     */
    public <T> List<T> banners(List<T> banners) {
        if (banners == null || banners.size() < 2) {
            return banners;
        }
        List<T> looped = new ArrayList<>(banners.size() + 2);
        looped.add(banners.get(banners.size() - 1));
        looped.addAll(banners);
        looped.add(banners.get(0));
        return looped;
    }

    public void setViewPager(ViewPager pager) {
        if (mPager == pager) {
            return;
        }
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(mPageListener);
        }
    }

    /**
     * The pager's page count, transition copies included; more than two pages means count - 2
     * dots.
     */
    public void shouldDrawCount(int count) {
        mPagerCount = count;
        requestLayout();
        invalidate();
    }

    public void setIndicatorVisibility(IndicatorVisibility visibility) {
        mVisibility = visibility;
        invalidate();
    }

    /**
     * Redraws for the pager's current page.
     */
    public void redraw() {
        invalidate();
    }

    private int dotCount() {
        return mPagerCount > 2 ? mPagerCount - 2 : mPagerCount;
    }

    /**
     * Real item index of the pager's current page: the front copy is the last item, the back copy
     * the first.
     */
    private int currentDot() {
        int dots = dotCount();
        if (mPager == null || dots == 0) {
            return 0;
        }
        int position = mPager.getCurrentItem();
        if (mPagerCount <= 2) {
            return Math.min(position, dots - 1);
        }
        if (position <= 0) {
            return dots - 1;
        }
        if (position >= mPagerCount - 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = dotCount();
        int width = (int) (dots * 2 * mRadius + Math.max(0, dots - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dots = dotCount();
        if (mVisibility != IndicatorVisibility.Visible || dots == 0) {
            return;
        }
        int selected = currentDot();
        float total = dots * 2 * mRadius + (dots - 1) * mGap;
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            canvas.drawCircle(x, y, mRadius, i == selected ? mSelectedPaint : mUnselectedPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
