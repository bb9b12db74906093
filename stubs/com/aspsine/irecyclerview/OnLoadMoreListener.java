// Replacement for the com.aspsine.irecyclerview library (not served by any registry): callback of IRecyclerView's load-more footer.
package com.aspsine.irecyclerview;

import android.view.View;

/** Called when the list has been scrolled to its end; the argument is the load-more footer view. */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
