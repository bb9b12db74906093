// Replacement for the com.aspsine.irecyclerview library (not served by any registry): an IRecyclerView whose rows open side menus on a swipe and which loads more through a LoadMoreView.
package com.aspsine.irecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreScrollListener;

/**
 * Rows get the menus the {@link SwipeMenuCreator} builds for their view type (set the creator
 * before the adapter). Pull-to-refresh and the default load-more footer are off; scrolling to the
 * end calls the {@link LoadMoreListener} while more pages remain, and the caller reports the page
 * with {@link #loadMoreFinish(boolean, boolean)}.
 */
public class SwipeMenuRecyclerView extends IRecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private LoadMoreView mLoadMoreView;
    private LoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mHasMore = true;

    public SwipeMenuRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                dispatchLoadMore();
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView view) {
        mLoadMoreView = view;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Ends the page started by the load-more listener; {@code hasMore} false stops further loads. */
    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        mLoading = false;
        mHasMore = hasMore;
        if (mLoadMoreView != null) {
            if (dataEmpty || !hasMore) {
                mLoadMoreView.onLoadFinish(dataEmpty, hasMore);
            } else {
                mLoadMoreView.onWaitToLoadMore(mLoadMoreListener);
            }
        }
    }

    private void dispatchLoadMore() {
        if (mLoadMoreListener == null || mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        if (mLoadMoreView != null) {
            mLoadMoreView.onLoading();
        }
        mLoadMoreListener.onLoadMore();
    }

    @Override
    protected ViewHolder onCreateItemHolder(Adapter adapter, ViewGroup parent, int viewType) {
        ViewHolder inner = adapter.onCreateViewHolder(parent, viewType);
        if (mSwipeMenuCreator == null) {
            return inner;
        }
        SwipeMenu left = new SwipeMenu(LEFT_DIRECTION);
        SwipeMenu right = new SwipeMenu(RIGHT_DIRECTION);
        mSwipeMenuCreator.onCreateMenu(left, right, viewType);
        if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
            return inner;
        }
        return new SwipeHolder(new SwipeMenuLayout(getContext(), inner.itemView, left, right, this), inner);
    }

    @Override
    protected ViewHolder itemHolderOf(ViewHolder holder) {
        return holder instanceof SwipeHolder ? ((SwipeHolder) holder).mInner : holder;
    }

    @Override
    protected void onItemBound(ViewHolder holder, int position) {
        if (holder instanceof SwipeHolder) {
            ((SwipeMenuLayout) holder.itemView).bind(position);
        }
    }

    void onMenuItemClick(SwipeMenuLayout layout, int direction, int index) {
        if (mSwipeMenuItemClickListener != null) {
            mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction, index, layout.getPosition(), layout));
        }
    }

    private static final class SwipeHolder extends ViewHolder {
        final ViewHolder mInner;

        SwipeHolder(SwipeMenuLayout layout, ViewHolder inner) {
            super(layout);
            mInner = inner;
        }
    }

    /** Asked for the next page. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** A footer that shows the state of the load-more. */
    public interface LoadMoreView {
        void onLoading();

        void onLoadFinish(boolean dataEmpty, boolean hasMore);

        void onLoadError(int errorCode, String errorMessage);

        void onWaitToLoadMore(LoadMoreListener loadMoreListener);
    }
}
