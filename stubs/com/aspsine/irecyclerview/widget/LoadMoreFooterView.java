// Replacement for the com.aspsine.irecyclerview library (not served by any registry): the load-more footer with its status (gone, loading, error, end).
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer shown under the list while more items load. It is built in code: a spinner with a
 * "loading" text, an error text and an end text; {@link #setStatus(Status)} shows at most one.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private Status mStatus = Status.GONE;
    private final LinearLayout mLoadingView;
    private final ProgressBar mProgressBar;
    private final TextView mLoadingText;
    private final TextView mErrorView;
    private final TextView mTheEndView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        mLoadingView = new LinearLayout(context);
        mLoadingView.setOrientation(LinearLayout.HORIZONTAL);
        mLoadingView.setGravity(Gravity.CENTER);
        mLoadingView.setPadding(0, pad, 0, pad);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setIndeterminate(true);
        mLoadingView.addView(mProgressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mLoadingText = text(context, "正在加载...");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        mLoadingView.addView(mLoadingText, textParams);
        mErrorView = text(context, "加载失败，点击重试");
        mErrorView.setPadding(0, pad, 0, pad);
        mTheEndView = text(context, "- 没有更多了 -");
        mTheEndView.setPadding(0, pad, 0, pad);
        LayoutParams center = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mLoadingView, center);
        addView(mErrorView, new LayoutParams(center));
        addView(mTheEndView, new LayoutParams(center));
        setStatus(Status.GONE);
    }

    private TextView text(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.GRAY);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setStatus(Status status) {
        mStatus = status == null ? Status.GONE : status;
        mLoadingView.setVisibility(mStatus == Status.LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(mStatus == Status.ERROR ? VISIBLE : GONE);
        mTheEndView.setVisibility(mStatus == Status.THE_END ? VISIBLE : GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    /** A new page may be asked for only when nothing is loading and the end was not reached. */
    public boolean canLoadMore() {
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }

    /** Colours the spinner and the loading text. */
    public void setLoadingColor(int color) {
        mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        mLoadingText.setTextColor(color);
    }
}
