/*
 * Like the auto-load listener, but measures speed in list items rather than drag events. On each
 * drag start it reads the first visible position from the LinearLayoutManager. Only when that
 * position differs from the last one measured does it compute items per second from the elapsed
 * time, pausing Glide above 6 and resuming otherwise. Settling pauses and idle resumes.
 */
package com.jalvadex.app.mrjx.img;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.commonutils.UIUtils;

public class ImageSmartScrollListener extends ImageBaseScrollListener {

    /**
     * Fetched from the RecyclerView on the first drag and reused afterwards.
     */
    private LinearLayoutManager mRVLayoutManager;
    /**
     * Starts at 0, so a first drag while the top item is still first visible measures nothing.
     */
    private int previousFirstVisibleItem = 0;
    private long previousEventTime = 0L;
    private double speed = 0.0d;

    public ImageSmartScrollListener(Context mContext) {
        this.mContext = mContext;
    }

    public ImageSmartScrollListener() {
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
            case RecyclerView.SCROLL_STATE_DRAGGING: {// 1
                speed(recyclerView);
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {// 2
                pause();
                break;
            }
        }
    }

    private void speed(RecyclerView rv) {
        // The cast throws ClassCastException unless the layout manager is a LinearLayoutManager or
        // a subclass of it, such as GridLayoutManager.
        if (mRVLayoutManager == null) mRVLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        final int firstVisibleItem = mRVLayoutManager.findFirstVisibleItemPosition();
        // When the first visible position is unchanged, no timing is taken and Glide stays paused
        // or resumed as before.
        if (previousFirstVisibleItem != firstVisibleItem) {
            final long currentTime = System.currentTimeMillis();
            final long timeToScrollOneElement = currentTime - previousEventTime;
            // Counts one element per measurement, however far the position jumped. A change after
            // 100 ms gives 10 and pauses; after 250 ms it gives 4 and resumes.
            final double speed = (1.0 / (double) timeToScrollOneElement) * 1000.0d;
            this.speed = speed;
            previousFirstVisibleItem = firstVisibleItem;
            previousEventTime = currentTime;
            if (speed > 6.0d) {
                pause();// 滑动速度过快时停止加载
            } else {
                resume();
            }
        }
    }
}
