/*
 * A list footer that follows the swipe recycler view's load-more callbacks and shows one of three
 * child views (loading, error, end) for the current Status. Each callback from the recycler view
 * maps to setStatus, which stores the value and calls change to update visibility. The listener
 * handed over in onWaitToLoadMore is kept so that tapping the footer can ask for the next page;
 * until that call a tap does nothing. canLoadMore reports whether the footer is idle or showing an
 * error.
 */
package com.jalvadex.app.mrjx.ui.mime.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.swipe.SwipeMenuRecyclerView;
import com.jalvadex.app.mrjx.R;

public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    /**
     * Stored by onWaitToLoadMore and read by onClick; null until the recycler view first asks to
     * wait for more.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;

    /**
     * Found by id after the inflate in the constructor; change dereferences all three, so the
     * layout must contain each id.
     */
    protected View loadingView, errorView, theEndView;

    /**
     * Null until the constructor calls setStatus(Status.GONE); change switches on it, so it must
     * be set before change runs.
     */
    protected Status status;

    public enum Status{
        GONE,
        LOADING,
        ERROR,
        THE_END
    }

    public DefineLoadMoreView(Context context) {
        this(context, null);
    }

    public DefineLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefineLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // The footer starts hidden. setStatus toggles the three child views and shows this
        // view for any status other than GONE.
        setVisibility(View.GONE);
        // 48dp converted to pixels and rounded to the nearest pixel, e.g. density 2.0 gives 96.5,
        // truncated to 96; density 1.5 gives 72.5, truncated to 72.
        setMinimumHeight((int) (getResources().getDisplayMetrics().density * 48 + 0.5));
        // Must run before the three findViewById calls, which look inside the inflated children.
        inflate(context, R.layout.layout_irecyclerview_load_more_footer_newview, this);
        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);
        // Placed after the children are found because change would throw on null child views.
        setStatus(Status.GONE);
        setOnClickListener(this);
    }


    public boolean canLoadMore() {
        // ERROR counts as loadable so a failed page can be retried; LOADING and THE_END block a
        // further load.
        return status ==Status.GONE||status ==Status.ERROR;
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
        setStatus(Status.LOADING);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setStatus(Status.ERROR);
    }

    @Override
    public void onLoading() {
        setStatus(Status.LOADING);
    }

    @Override
    public void onLoadFinish(boolean emptyResult, boolean hasMore) {
        // Neither flag is read: any finished load moves to THE_END, which also makes canLoadMore
        // false.
        setStatus(Status.THE_END);
    }

    /**
     * 切换状态并刷新视图
     */
    public void setStatus(Status status){
        this.status = status;
        change();
    }

    /**
     * 更改状态，仅视图改变
     */
    public void change(){
        // Only GONE hides the whole footer; every other status shows it with exactly one child
        // visible.
        setVisibility(status == Status.GONE ? View.GONE : View.VISIBLE);
        switch (status) {
            case GONE: {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.GONE);
                break;
            }
            case LOADING: {
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.GONE);
                break;
            }
            case ERROR: {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                theEndView.setVisibility(View.GONE);
                break;
            }
            case THE_END: {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
