package com.jalvadex.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.jalvadex.baserx.RxManager;
import com.jalvadex.common.R;
import com.jalvadex.commonutils.TUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * 带加载状态(加载中/失败/空数据/内容)的Fragment基类，整个页面就是mPager的容器，没有布局文件。
 * mPager.dynamic() 在未加载过时显示加载中并回调loadData()；子类拿到结果后设置isReadData/isNullData，
 * 再调用mPager.runOnUiThread()，在主线程切换到内容(showSuccess)、空数据或失败页。
 * 视图创建时若对用户可见(setUserVisibleHint)即开始加载，之后每次变为可见时再尝试加载。
 * isSupportNest()为true时整个容器放在NestedScrollView中，滑到底部回调onLoadMore()。
 */
public abstract class BaseStatutsFragment<T extends BasePresenter, E extends BaseModel> extends Fragment
        implements View.OnClickListener {

    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;
    protected StatusPager mPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRxManager = new RxManager();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this, mModel, this);
        }
        mPager = new StatusPager(inflater.getContext());
        initView();
        return mPager.mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && mPager != null) {
            mPager.dynamic();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPager != null) {
            mPager.dynamic();
        }
    }

    /**
     * 初始化，此时mPager、Presenter和RxManager都已创建
     */
    protected abstract void initView();

    protected abstract void processClick(int id);

    /**
     * 数据读取成功且不为空，切换到内容(mPager.changeViewTo)
     */
    protected abstract void showSuccess();

    /**
     * 加载数据，结果返回后调用mPager.runOnUiThread()
     */
    protected abstract void loadData();

    /**
     * isSupportNest()时滑到底部
     */
    protected abstract void onLoadMore();

    /**
     * 空数据提示的上边距(dp)，小于0时居中
     */
    protected abstract int nullLayoutTop();

    /**
     * 空数据提示文字，为空时不显示
     */
    protected abstract String nullInfo();

    /**
     * 自定义空数据布局，为null时使用默认
     */
    protected abstract View emptyView();

    /**
     * 是否把页面放在NestedScrollView中
     */
    protected abstract boolean isSupportNest();

    /**
     * The view shown while a load runs: a centred progress circle unless a page gives its own.
     */
    public View loadingView() {
        FrameLayout loading = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        loading.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return loading;
    }

    @Override
    public void onClick(View v) {
        processClick(v.getId());
    }

    @Override
    public void onDestroyView() {
        if (mPager != null) {
            mPager.onDestory();
            mPager = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        mModel = null;
        if (mRxManager != null) {
            mRxManager.onDestory();
        }
        super.onDestroyView();
    }

    /**
     * 页面状态容器
     */
    protected class StatusPager {
        /**
         * onLoadingData blocks a second load, isReadData means a response arrived, and isNullData
         * picks the empty view over the success view.
         */
        public boolean onLoadingData = false;
        public boolean isReadData = false;
        public boolean isNullData = false;
        public View success;

        private final ViewGroup mRoot;
        private final FrameLayout mContainer;
        /**
         * Set by changeRoot: empty and error views are then put in a NestedScrollView so they take
         * part in nested scrolling like the list they replace.
         */
        private boolean mNestRoot;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        StatusPager(Context context) {
            mContainer = new FrameLayout(context);
            if (isSupportNest()) {
                NestedScrollView scrollView = new NestedScrollView(context);
                scrollView.setFillViewport(true);
                scrollView.addView(mContainer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                            onLoadMore();
                        }
                    }
                });
                mRoot = scrollView;
            } else {
                mRoot = mContainer;
            }
        }

        /**
         * 状态切换布局
         */
        public void changeViewTo(View view) {
            if (view == null) return;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mContainer.removeAllViews();
            mContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * 空数据/失败页是否放进可嵌套滑动的容器
         */
        public void changeRoot(boolean nest) {
            mNestRoot = nest;
        }

        /**
         * 未在加载且未读到数据时开始加载
         */
        public void dynamic() {
            if (!onLoadingData && !isReadData) {
                onLoadingData = true;
                showProgress();
                loadData();
            }
        }

        /**
         * 在主线程按isReadData/isNullData显示结果
         */
        public void runOnUiThread() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLoadingData = false;
                    if (isReadData) {
                        if (isNullData) {
                            showEmpty();
                        } else {
                            showSuccess();
                        }
                    } else {
                        showError();
                    }
                }
            });
        }

        private void showProgress() {
            changeViewTo(loadingView());
        }

        private void showEmpty() {
            View empty = emptyView();
            if (empty == null) {
                FrameLayout layout = new FrameLayout(mContainer.getContext());
                String info = nullInfo();
                if (!TextUtils.isEmpty(info)) {
                    int top = nullLayoutTop();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            top >= 0 ? Gravity.CENTER_HORIZONTAL | Gravity.TOP : Gravity.CENTER);
                    if (top >= 0) {
                        params.topMargin = UIUtils.dip2Px(top);
                    }
                    layout.addView(hintText(info), params);
                }
                empty = layout;
            }
            changeViewTo(wrap(empty));
        }

        private void showError() {
            TextView error = hintText(mContainer.getContext().getString(R.string.common_load_failed));
            error.setGravity(Gravity.CENTER);
            error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLoadingData = false;
                    isReadData = false;
                    dynamic();
                }
            });
            changeViewTo(wrap(error));
        }

        private TextView hintText(String text) {
            TextView textView = new TextView(mContainer.getContext());
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xFF999999);
            return textView;
        }

        private View wrap(View view) {
            if (!mNestRoot) return view;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            NestedScrollView scrollView = new NestedScrollView(mContainer.getContext());
            scrollView.setFillViewport(true);
            scrollView.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return scrollView;
        }

        public void onDestory() {
            mHandler.removeCallbacksAndMessages(null);
            mContainer.removeAllViews();
            success = null;
        }
    }
}
