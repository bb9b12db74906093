package com.jalvadex.app.flyco_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;

/**
 * Scrollable row of titles bound to a ViewPager. The current title takes the selected colour and
 * weight, and an indicator line under it follows the pager while it scrolls. Tapping a title moves
 * the pager there and reports it through {@link OnTabSelectListener}.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    /**
     * Fraction of the way from mCurrentTab to the next tab while the pager is being dragged.
     */
    private float mCurrentPositionOffset;
    private OnTabSelectListener mListener;

    private int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSize;
    /**
     * Weight code of the selected title (see {@link FontType#fontValue(int)}): 0 plain, 1 medium,
     * 2 bold. Other titles are drawn plain.
     */
    private int mTextSelectFont;
    private final int mIndicatorColor;
    private final float mIndicatorHeight;
    /**
     * Fixed indicator width; 0 makes the indicator as wide as the title's text.
     */
    private final float mIndicatorWidth;
    private final int mTabPadding;
    private final boolean mTabSpaceEqual;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabStrip);
        mTextSelectColor = ta.getColor(R.styleable.TabStrip_tl_textSelectColor, Color.parseColor("#FF333333"));
        mTextUnselectColor = ta.getColor(R.styleable.TabStrip_tl_textUnselectColor, Color.parseColor("#FF999999"));
        mTextSize = ta.getDimension(R.styleable.TabStrip_tl_textsize, 15 * context.getResources().getDisplayMetrics().scaledDensity);
        mIndicatorColor = ta.getColor(R.styleable.TabStrip_tl_indicator_color, Color.parseColor("#FFE72E2E"));
        mIndicatorHeight = ta.getDimension(R.styleable.TabStrip_tl_indicator_height, 2 * density);
        mIndicatorWidth = ta.getDimension(R.styleable.TabStrip_tl_indicator_width, 0);
        mTabPadding = ta.getDimensionPixelSize(R.styleable.TabStrip_tl_tab_padding, (int) (12 * density));
        mTabSpaceEqual = ta.getBoolean(R.styleable.TabStrip_tl_tab_space_equal, false);
        ta.recycle();
        mIndicatorPaint.setColor(mIndicatorColor);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one title per pager page and follows the pager from now on. The titles must match the
     * adapter's pages.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        mTitles = titles == null ? new String[0] : titles;
        mViewPager.addOnPageChangeListener(mPageListener);
        mCurrentTab = vp.getCurrentItem();
        mCurrentPositionOffset = 0;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setText(mTitles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = mTabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, lp);
        }
        updateTabSelection(mCurrentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= mTitles.length) {
            return;
        }
        mCurrentTab = currentTab;
        mCurrentPositionOffset = 0;
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * The title view of a tab, or null when there is no such tab.
     */
    public TextView getTitleView(int position) {
        View tab = mTabsContainer.getChildAt(position);
        return tab instanceof TextView ? (TextView) tab : null;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.mTextSelectColor = textSelectColor;
        updateTabSelection(mCurrentTab);
    }

    public void setTextSelectFont(int textSelectFont) {
        this.mTextSelectFont = textSelectFont;
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            // The weight is a stroke around the glyphs, so it needs no bold typeface.
            TextPaint paint = tab.getPaint();
            paint.setStyle(selected && mTextSelectFont > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(selected ? FontType.fontValue(mTextSelectFont) : 0);
            tab.invalidate();
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Keeps the current tab near the middle of the strip as the pager moves.
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView current = getTitleView(mCurrentTab);
        if (current == null || mIndicatorHeight <= 0) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        TextView next = getTitleView(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2f;
        float width = mIndicatorWidth > 0 ? mIndicatorWidth
                : current.getPaint().measureText(current.getText().toString());
        float bottom = getHeight();
        mIndicatorRect.set(center - width / 2f, bottom - mIndicatorHeight, center + width / 2f, bottom);
        float radius = mIndicatorHeight / 2f;
        canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
    }
}
