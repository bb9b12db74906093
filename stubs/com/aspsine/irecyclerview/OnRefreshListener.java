// Replacement for the com.aspsine.irecyclerview library (not served by any registry): callback of IRecyclerView's pull-to-refresh.
package com.aspsine.irecyclerview;

/** Called once the refresh header has reached its refreshing position. */
public interface OnRefreshListener {
    void onRefresh();
}
