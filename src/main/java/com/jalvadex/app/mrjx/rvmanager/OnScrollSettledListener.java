package com.jalvadex.app.mrjx.rvmanager;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreScrollListener;

/**
 * For the staggered lists whose onLoadMore only re-checks the span assignments: it runs each time
 * scrolling settles, not only at the list end.
 */
public abstract class OnScrollSettledListener extends OnLoadMoreScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onLoadMore(recyclerView);
        }
    }
}
