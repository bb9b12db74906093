/*
 * Shows one state page at a time in this frame: loading, error or empty, or hands the success
 * display to the ICommCallback. dynamic() sets onLoadingData, shows the loading page and asks the
 * callback to loadData(). The loader then sets isReadData and isNullData and calls
 * runOnUIThread(), which posts to the application handler and picks the empty page, the callback's
 * showSuccess() or the error page. The error page's retry button clears both flags and goes
 * through dynamic() again. Every page change goes through changeViewTo().
 */
package com.jalvadex.app.mrjx.view.comm;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppApplication;
import com.jalvadex.commonutils.UIUtils;

/**
 * 无刷新容器
 */

public class CommLayout extends FrameLayout {

    private ICommCallback mICommCallback;
    /**
     * loading and error are inflated once and then reused; empty is replaced on every showEmpty()
     * call.
     */
    public View empty, error, success, loading;
    /**
     * onLoadingData stops dynamic() from starting a second request while one runs. isReadData and
     * isNullData are read by runOnUIThread(), so they must be set before it is called.
     */
    public boolean onLoadingData = false;
    public boolean isReadData = false;
    public boolean isNullData = false;

    public CommLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 设置活动状态回调
     *
     * @param iActivityCallback
     */
    public void setICommCallback(ICommCallback iActivityCallback) {
        this.mICommCallback = iActivityCallback;
    }

    /**
     * 是否实现回调接口
     */
    public boolean hasCallback() {
        return mICommCallback != null ? true : false;
    }


    /**
     * 运行在主线程中
     */
    public void runOnUIThread() {
        // The flags are read when the task runs on the main thread, not when it is posted, so this
        // may be called from a loading thread.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                onLoadingData = false;
                // A failed read shows the error page whatever isNullData holds. A good, non-empty
                // read with no callback changes nothing, so the loading page stays.
                if (isReadData) {
                    if (isNullData) {
                        showEmpty();
                    } else {
                        if (mICommCallback != null) {
                            mICommCallback.showSuccess();
                        }
                    }
                } else {
                    showError();
                }
            }
        };
        AppApplication.getHandler().post(task);
    }

    private void initView(Context mContext) {
    }


    /**
     * layout
     *
     * @param context
     */
    public CommLayout(Context context) {
        this(context, null);
    }

    /**
     * layout
     *
     * @param context
     * @param attrs
     */
    public CommLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 显示加载中并请求数据
     */
    public void dynamic() {

        // A running request or data already read makes this a no-op, so two calls show loading and
        // call loadData() once. The retry button resets both flags to get past this check.
        if (!onLoadingData && !isReadData) {
            onLoadingData = true;
            showProgress();
            if (mICommCallback != null) {
                mICommCallback.loadData();
            }
        }
    }


    /**
     * Loading...
     */
    public void showProgress() {
        // Inflated with the app context on first use and kept for later calls.
        if (loading == null) {
            loading = View.inflate(UIUtils.getContext(), R.layout.pager_loading, null);
        }
        changeViewTo(loading);
    }

    /**
     * 加载失败UI
     */
    public void showError() {
        if (error == null) {
            error = View.inflate(UIUtils.getContext(), R.layout.pager_error, null);
        }

        // The listener clears both flags before dynamic(), because dynamic() does nothing while
        // either one is set.
        error.findViewById(R.id.bt_error_retry).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoadingData = false;
                        isReadData = false;
                        dynamic();
                    }
                });
        changeViewTo(error);
    }


    /**
     * 空UI
     */
    public void showEmpty() {

        if (mICommCallback != null && mICommCallback.emptyView() != null) {
            empty = mICommCallback.emptyView();
        } else {
            empty = View.inflate(UIUtils.getContext(), R.layout.pager_empty, null);
        }

        // The hint is only overwritten and made visible when the layout has tv_null_info and the
        // callback returns non-empty text. Otherwise the layout's own text and visibility stay.
        if (empty.findViewById(R.id.tv_null_info) != null) {
            if (mICommCallback != null && !TextUtils.isEmpty(mICommCallback.nullInfo())) {
                ((TextView) (empty.findViewById(R.id.tv_null_info)))
                        .setText(mICommCallback.nullInfo());
                empty.findViewById(R.id.tv_null_info).setVisibility(View.VISIBLE);
            }
        }

        // Without a callback, the empty view keeps the positioning it was inflated with.
        if (mICommCallback != null) {
            showEmptyLayout(mICommCallback.nullLayoutTop());
        }

        changeViewTo(empty);
    }

    /**
     * @param top 当top < 0 的时候，居中显示
     */
    public void showEmptyLayout(int top) {
        // top >= 0 pins the content to the top with a top margin of top dp, e.g. 20 becomes
        // UIUtils.dip2Px(20) px. A negative top centers it. The params are read from the empty
        // view's ll_center child and set back on it. Without that child, nothing changes.
        if (empty == null) {
            return;
        }
        View center = empty.findViewById(R.id.ll_center);
        if (center == null) {
            return;
        }
        // Only RelativeLayout and FrameLayout params are handled; any other params type leaves the
        // child unchanged.
        android.view.ViewGroup.LayoutParams lp = center.getLayoutParams();
        if (top >= 0) {
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_HORIZONTAL);
                ((RelativeLayout.LayoutParams) lp).topMargin = UIUtils.dip2Px(top);
                if (empty != null)
                    (empty.findViewById(R.id.ll_center)).setLayoutParams(lp);
            } else if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                ((FrameLayout.LayoutParams) lp).topMargin = UIUtils.dip2Px(top);
                if (empty != null)
                    (empty.findViewById(R.id.ll_center)).setLayoutParams(lp);
            }
        } else {
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
                if (empty != null)
                    (empty.findViewById(R.id.ll_center)).setLayoutParams(lp);
            } else if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                if (empty != null)
                    (empty.findViewById(R.id.ll_center)).setLayoutParams(lp);
            }
        }
    }


    /**
     * 修改当前页面的状态
     */
    public void changeViewTo(View mView) {
        // Clearing first leaves only the new page in the frame. A view still attached elsewhere is
        // detached before adding, since addView throws for a child that already has a parent. A
        // failure is printed, and the frame is then left empty.
        removeAllViews();
        try {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            addView(mView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Parcelable onSaveInstanceState() {
        // Superclass failures are printed and swallowed, and an empty Bundle is returned in every
        // case.
        try {
            super.onSaveInstanceState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Bundle();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前页面数据置空
     */
    public void onDestory() {
        // Dropping the cached pages makes the next showProgress() or showError() inflate new ones.
        removeAllViews();
        loading = null;
        error = null;
        success = null;
        loading = null;
    }
}
