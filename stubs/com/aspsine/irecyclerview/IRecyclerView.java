// Replacement for the com.aspsine.irecyclerview library (not served by any registry): a RecyclerView with a pull-to-refresh header, header/footer containers and a load-more footer.
package com.aspsine.irecyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

/**
 * The adapter given to {@link #setAdapter} is wrapped, so {@link #getAdapter()} returns the wrapper
 * and {@link #getIAdapter()} the caller's adapter. Wrapper rows: 0 refresh header, 1 header
 * container, 2..n+1 the caller's items, n+2 footer container, n+3 load-more footer. Refresh and
 * load-more are both enabled until turned off.
 */
public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 3;
    /** Wrapper rows in front of the caller's first item. */
    private static final int ROWS_BEFORE = 2;

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private final FrameLayout mRefreshHeaderContainer;
    private View mRefreshHeaderView;
    private TextView mDefaultHeaderText;
    private ProgressBar mDefaultHeaderProgress;
    private final LinearLayout mHeaderViewContainer;
    private final LinearLayout mFooterViewContainer;
    private final FrameLayout mLoadMoreFooterContainer;
    private View mLoadMoreFooterView;

    private Adapter mIAdapter;
    private WrapperAdapter mWrapperAdapter;

    private float mLastTouchY = -1;
    private ValueAnimator mHeaderAnimator;
    /** Pull state the finger-up step acts on (callers set it by reflection): 2, released past the refresh height. */
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private int mStatus;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeaderContainer = new FrameLayout(context);
        mRefreshHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeaderViewContainer = new LinearLayout(context);
        mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderViewContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterViewContainer = new LinearLayout(context);
        mFooterViewContainer.setOrientation(LinearLayout.VERTICAL);
        mFooterViewContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoadMoreFooterContainer = new FrameLayout(context);
        mLoadMoreFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setRefreshHeaderView(createDefaultHeader(context));
        setLoadMoreFooterView(new LoadMoreFooterView(context));
        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                tryLoadMore();
            }
        });
    }

    private View createDefaultHeader(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        header.setMinimumHeight(dp(56));
        mDefaultHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mDefaultHeaderProgress.setIndeterminate(true);
        mDefaultHeaderProgress.setVisibility(GONE);
        header.addView(mDefaultHeaderProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mDefaultHeaderText = new TextView(context);
        mDefaultHeaderText.setText(TEXT_PULL);
        mDefaultHeaderText.setTextColor(0xff999999);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        header.addView(mDefaultHeaderText, textParams);
        return header;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapperAdapter != null) {
            mWrapperAdapter.release();
        }
        mIAdapter = adapter;
        mWrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        super.setAdapter(mWrapperAdapter);
    }

    /** The adapter passed to {@link #setAdapter}, without the header and footer rows. */
    public Adapter getIAdapter() {
        return mIAdapter;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        useFullSpanForFixedRows();
    }

    /** In a grid the header and footer rows take the whole width. */
    private void useFullSpanForFixedRows() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof GridLayoutManager && mWrapperAdapter != null) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            if (!(grid.getSpanSizeLookup() instanceof FullSpanLookup)) {
                grid.setSpanSizeLookup(new FullSpanLookup(grid, grid.getSpanSizeLookup()));
            }
        }
    }

    private final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGrid;
        private final GridLayoutManager.SpanSizeLookup mOld;

        FullSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup old) {
            mGrid = grid;
            mOld = old;
        }

        @Override
        public int getSpanSize(int position) {
            WrapperAdapter adapter = mWrapperAdapter;
            if (adapter != null && adapter.isFixedType(adapter.getItemViewType(position))) {
                return mGrid.getSpanCount();
            }
            return mOld.getSpanSize(position);
        }
    }

    /** Creates the holder for one of the caller's rows; subclasses may wrap the row's view. */
    protected ViewHolder onCreateItemHolder(Adapter adapter, ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    /** The caller's holder inside a holder made by {@link #onCreateItemHolder}. */
    protected ViewHolder itemHolderOf(ViewHolder holder) {
        return holder;
    }

    /** Called after one of the caller's rows was bound at item position {@code position}. */
    protected void onItemBound(ViewHolder holder, int position) {
    }

    // ---------------------------------------------------------------- header / footer

    public LinearLayout getHeaderContainer() {
        return mHeaderViewContainer;
    }

    public void addHeaderView(View view) {
        detach(view);
        mHeaderViewContainer.addView(view);
    }

    public LinearLayout getFooterContainer() {
        return mFooterViewContainer;
    }

    public void addFooterView(View view) {
        detach(view);
        mFooterViewContainer.addView(view);
    }

    /** Removes every view added with {@link #addFooterView(View)}. */
    public void removeFooterView() {
        mFooterViewContainer.removeAllViews();
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------------------------------------------------------- refresh

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
        if (!enabled) {
            mRefreshing = false;
            cancelHeaderAnimation();
            setHeaderHeight(0);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** Inflates {@code layoutRes} as the refresh header. */
    public void setRefreshHeaderView(int layoutRes) {
        setRefreshHeaderView(LayoutInflater.from(getContext()).inflate(layoutRes, mRefreshHeaderContainer, false));
    }

    public void setRefreshHeaderView(View view) {
        if (view == null) {
            return;
        }
        if (mRefreshHeaderView != null && mRefreshHeaderView != view) {
            mRefreshHeaderContainer.removeView(mRefreshHeaderView);
            mDefaultHeaderText = null;
            mDefaultHeaderProgress = null;
        }
        detach(view);
        mRefreshHeaderView = view;
        mRefreshHeaderContainer.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getRefreshHeaderView() {
        return mRefreshHeaderView;
    }

    /**
     * {@code true} shows the header at its full height and then calls the refresh listener (once:
     * a call while already refreshing does nothing). {@code false} hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshing || !mRefreshEnabled) {
                return;
            }
            startRefreshing();
        } else {
            mRefreshing = false;
            updateHeaderState(0);
            animateHeaderTo(0, false);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void startRefreshing() {
        mRefreshing = true;
        updateHeaderState(0);
        animateHeaderTo(refreshHeight(), true);
    }

    /** Height at which a pull turns into a refresh: the header view's own height. */
    private int refreshHeight() {
        int height = mRefreshHeaderView.getMeasuredHeight();
        if (height <= 0) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            mRefreshHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = mRefreshHeaderView.getMeasuredHeight();
        }
        return height > 0 ? height : dp(56);
    }

    private int headerHeight() {
        ViewGroup.LayoutParams lp = mRefreshHeaderContainer.getLayoutParams();
        return lp == null ? 0 : Math.max(0, lp.height);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeaderContainer.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            mRefreshHeaderContainer.setLayoutParams(lp);
        }
    }

    private void updateHeaderState(int pulledHeight) {
        if (mDefaultHeaderText == null) {
            return;
        }
        if (mRefreshing) {
            mDefaultHeaderText.setText(TEXT_REFRESHING);
            mDefaultHeaderProgress.setVisibility(VISIBLE);
        } else {
            mDefaultHeaderText.setText(pulledHeight >= refreshHeight() ? TEXT_RELEASE : TEXT_PULL);
            mDefaultHeaderProgress.setVisibility(GONE);
        }
    }

    private void cancelHeaderAnimation() {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.removeAllListeners();
            mHeaderAnimator.cancel();
            mHeaderAnimator = null;
        }
    }

    private void animateHeaderTo(int target, final boolean notifyRefresh) {
        cancelHeaderAnimation();
        int from = headerHeight();
        if (from == target) {
            if (notifyRefresh) {
                notifyRefresh();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHeaderAnimator = null;
                if (notifyRefresh) {
                    notifyRefresh();
                }
            }
        });
        mHeaderAnimator = animator;
        animator.start();
    }

    private void notifyRefresh() {
        if (mRefreshing && mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private boolean canPull() {
        return mRefreshEnabled && !mRefreshing && mRefreshHeaderView != null
                && mWrapperAdapter != null && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getY();
                if (mLastTouchY < 0) {
                    mLastTouchY = y;
                    break;
                }
                float dy = y - mLastTouchY;
                mLastTouchY = y;
                int height = headerHeight();
                if (canPull() && (dy > 0 || height > 0)) {
                    cancelHeaderAnimation();
                    int newHeight = Math.max(0, height + Math.round(dy / 2));
                    setHeaderHeight(newHeight);
                    updateHeaderState(newHeight);
                    if (newHeight > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mLastTouchY = -1;
                if (!mRefreshing && headerHeight() > 0) {
                    super.onTouchEvent(e);
                    mStatus = headerHeight() >= refreshHeight() ? STATUS_RELEASE_TO_REFRESH : 0;
                    onFingerUpStartAnimating();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The pull ends: released past the refresh height (status 2) it refreshes, else the header slides back to rest. */
    private void onFingerUpStartAnimating() {
        if (mStatus == STATUS_RELEASE_TO_REFRESH && mRefreshEnabled && !mRefreshing) {
            startRefreshing();
        } else if (!mRefreshing) {
            animateHeaderTo(0, false);
        }
        mStatus = 0;
    }

    // ---------------------------------------------------------------- load more

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        mLoadMoreFooterContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreFooterView(View view) {
        if (view == null) {
            return;
        }
        mLoadMoreFooterContainer.removeAllViews();
        detach(view);
        mLoadMoreFooterView = view;
        mLoadMoreFooterContainer.addView(view);
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    /** Sets the status of the default {@link LoadMoreFooterView}; other footer views are left as they are. */
    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        if (mLoadMoreFooterView instanceof LoadMoreFooterView) {
            ((LoadMoreFooterView) mLoadMoreFooterView).setStatus(status);
        }
    }

    /**
     * Reached the end of the list: asks for more when enabled, not refreshing, the list has items
     * and the footer is not loading or at its end.
     */
    private void tryLoadMore() {
        if (!mLoadMoreEnabled || mOnLoadMoreListener == null || mRefreshing
                || mIAdapter == null || mIAdapter.getItemCount() == 0) {
            return;
        }
        if (mLoadMoreFooterView instanceof LoadMoreFooterView
                && !((LoadMoreFooterView) mLoadMoreFooterView).canLoadMore()) {
            return;
        }
        mOnLoadMoreListener.onLoadMore(mLoadMoreFooterView);
    }

    /** Drops the listeners and the adapter, and stops the header animation. */
    public void onDestory() {
        cancelHeaderAnimation();
        mOnRefreshListener = null;
        mOnLoadMoreListener = null;
        mRefreshing = false;
        setAdapter(null);
    }

    // ---------------------------------------------------------------- wrapper

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    private final class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + ROWS_BEFORE, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + ROWS_BEFORE, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + ROWS_BEFORE, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + ROWS_BEFORE, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        private boolean isFixedType(int viewType) {
            return viewType >= TYPE_REFRESH_HEADER && viewType <= TYPE_LOAD_MORE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            int count = mAdapter.getItemCount();
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == count + ROWS_BEFORE) {
                return TYPE_FOOTER;
            } else if (position == count + ROWS_BEFORE + 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return mAdapter.getItemViewType(position - ROWS_BEFORE);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed;
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    fixed = mRefreshHeaderContainer;
                    break;
                case TYPE_HEADER:
                    fixed = mHeaderViewContainer;
                    break;
                case TYPE_FOOTER:
                    fixed = mFooterViewContainer;
                    break;
                case TYPE_LOAD_MORE_FOOTER:
                    fixed = mLoadMoreFooterContainer;
                    break;
                default:
                    return onCreateItemHolder(mAdapter, parent, viewType);
            }
            detach(fixed);
            return new FixedHolder(fixed);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!(holder instanceof FixedHolder)) {
                mAdapter.onBindViewHolder(itemHolderOf(holder), position - ROWS_BEFORE);
                onItemBound(holder, position - ROWS_BEFORE);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) {
                mAdapter.onBindViewHolder(itemHolderOf(holder), position - ROWS_BEFORE, payloads);
                onItemBound(holder, position - ROWS_BEFORE);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof FixedHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                mAdapter.onViewAttachedToWindow(itemHolderOf(holder));
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                mAdapter.onViewDetachedFromWindow(itemHolderOf(holder));
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                mAdapter.onViewRecycled(itemHolderOf(holder));
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
            useFullSpanForFixedRows();
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
