package com.jalvadex.app.mrjx.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头: 进度圈 + 状态文字
 */
public class SmartSwipeDefaultHeader extends SimpleComponent implements RefreshHeader {

    private final TextView mTitle;
    private final ProgressBar mProgress;

    public SmartSwipeDefaultHeader(Context context) {
        super(context, null, 0);
        int height = dp(60);
        setMinimumHeight(height);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.HORIZONTAL);
        center.setGravity(Gravity.CENTER_VERTICAL);
        mProgress = new ProgressBar(context);
        int size = dp(20);
        center.addView(mProgress, new LinearLayout.LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitle.setTextColor(0xFF666666);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(8);
        center.addView(mTitle, titleParams);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(center, params);
        showState(RefreshState.None);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        showState(newState);
    }

    private void showState(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                mProgress.setVisibility(View.GONE);
                break;
            case RefreshReleased:
            case Refreshing:
                mTitle.setText("正在刷新...");
                mProgress.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                mTitle.setText("刷新完成");
                mProgress.setVisibility(View.GONE);
                break;
            default:
                mTitle.setText("下拉可以刷新");
                mProgress.setVisibility(View.GONE);
                break;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
