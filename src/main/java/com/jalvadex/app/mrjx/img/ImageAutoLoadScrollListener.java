/*
 * Pauses and resumes Glide image loading as a RecyclerView changes scroll state. Settling pauses
 * and idle resumes. On each drag start it turns the time since the previous drag start into a
 * rate, pausing above 4 per second and resuming otherwise. The Context comes from the constructor
 * and is cleared by onDestory.
 */
package com.jalvadex.app.mrjx.img;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.commonutils.UIUtils;

public class ImageAutoLoadScrollListener extends ImageBaseScrollListener {

    private final int previousFirstVisibleItem = 0;
    private long previousEventTime = 0;
    private double speed = 0.0d;

    /**
     * The implicit super() already sets mContext from UIUtils.getContext(), and this assignment
     * then replaces it with the given context.
     */
    public ImageAutoLoadScrollListener(Context mContext) {
        this.mContext = mContext;
    }

    public ImageAutoLoadScrollListener() {
        this(UIUtils.getContext());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                resume();
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                long currentTime = System.currentTimeMillis();
                // Measures the gap between successive drag starts. Drags 200 ms apart give
                // 1/200*1000 = 5, which pauses; 500 ms gives 2, which resumes. On the first drag
                // previousEventTime is 0, so the gap is huge and speed is near 0. A 0 ms gap gives
                // Infinity in double arithmetic, which pauses.
                long timeToScrollOneElement = currentTime - previousEventTime;
                double speed = ((1.0d / timeToScrollOneElement) * 1000.0d);
                this.speed = speed;
                previousEventTime = currentTime;
                if (speed > 4.0d) {
                    pause();
                } else {
                    resume();
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                pause();
                break;
            }
        }
    }

    @Override
    public void onDestory() {
        this.mContext = null;
    }
}
