// Replacement for the com.aspsine.irecyclerview library (not served by any registry): scroll listener that reports when a list comes to rest at its last item.
package com.aspsine.irecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls {@link #onLoadMore(RecyclerView)} when scrolling stops (SCROLL_STATE_IDLE) and the last
 * adapter position is on screen.
 */
public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isLastItemVisible(recyclerView)) {
            onLoadMore(recyclerView);
        }
    }

    /** True when the layout shows children and the last laid-out child is the adapter's last item. */
    protected boolean isLastItemVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (manager == null || adapter == null || manager.getChildCount() == 0) {
            return false;
        }
        int last = adapter.getItemCount() - 1;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)) == last) {
                return true;
            }
        }
        return false;
    }

    public abstract void onLoadMore(RecyclerView recyclerView);
}
