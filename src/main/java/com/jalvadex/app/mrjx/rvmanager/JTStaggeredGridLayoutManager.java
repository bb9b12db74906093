package com.jalvadex.app.mrjx.rvmanager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that survives the adapter changing under a layout pass
 * (RecyclerView "Inconsistency detected" IndexOutOfBoundsException).
 */
public class JTStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public JTStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
