package com.jalvadex.app.flyco_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;

/**
 * Segmented control: equal-width titles on a rounded bar, the current one on a rounded indicator.
 * Tapping a title makes it current and reports it through {@link OnTabSelectListener}.
 * <p>
 * The bar colours mBarColor and mBarStrokeColor are also written by name from outside (WMActivity
 * sets them reflectively and then calls invalidate()), so those two fields keep their names and are
 * read on every draw.
 */
public class SegmentTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    private int mBarColor;
    private int mBarStrokeColor;
    private int mIndicatorColor;
    private int mTextSelectColor;
    private int mTextUnselectColor;
    private final float mTextSize;
    private final int mTabPadding;
    private final float mStrokeWidth;
    /**
     * Gap between the bar's edge and the indicator.
     */
    private final float mIndicatorInset;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabStrip);
        mBarColor = ta.getColor(R.styleable.TabStrip_tl_bar_color, Color.parseColor("#FFF4AB0F"));
        mBarStrokeColor = ta.getColor(R.styleable.TabStrip_tl_bar_stroke_color, mBarColor);
        mIndicatorColor = ta.getColor(R.styleable.TabStrip_tl_indicator_color, Color.WHITE);
        mTextSelectColor = ta.getColor(R.styleable.TabStrip_tl_textSelectColor, Color.parseColor("#FFE72E2E"));
        mTextUnselectColor = ta.getColor(R.styleable.TabStrip_tl_textUnselectColor, Color.WHITE);
        mTextSize = ta.getDimension(R.styleable.TabStrip_tl_textsize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        mTabPadding = ta.getDimensionPixelSize(R.styleable.TabStrip_tl_tab_padding, (int) (12 * density));
        ta.recycle();
        mStrokeWidth = density;
        mIndicatorInset = 2 * density;

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        mTitles = titles == null ? new String[0] : titles;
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
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTitles.length) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= mTitles.length) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.mTextSelectColor = textSelectColor;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = mRect.height() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBarColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mBarStrokeColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The indicator sits under the current title; the titles are drawn over it as children.
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            mRect.set(current.getLeft() + mIndicatorInset, mIndicatorInset,
                    current.getRight() - mIndicatorInset, getHeight() - mIndicatorInset);
            radius = mRect.height() / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mIndicatorColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
