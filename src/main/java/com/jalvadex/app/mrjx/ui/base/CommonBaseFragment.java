/*
 * Abstract MVP fragment that wires a presenter T and model E, made by TUtil.getT from type
 * arguments 0 and 1, to an RxManager and a CommonPager. onCreateView builds or reuses the root
 * view, binds ButterKnife, creates the presenter, model and RxManager, then runs initPresenter,
 * initView and initData in that order. The pager's loadData redoes the setup for anything
 * onDestroyView cleared, calls setVM, then loadPageData. onDestroyView tears down the view-scoped
 * objects and onDestroy releases the pagers, while the helpers wrap ToastUtil, LoadingDialog and
 * Intent launching.
 */
package com.jalvadex.app.mrjx.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.TUtil;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonwidget.LoadingDialog;

public abstract class CommonBaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements View.OnClickListener {

    protected CommonPager commonPager = new CommonPager() {

        @Override
        public void showSuccess() {
            showSuccessView();
        }

        @Override
        public int nullLayoutTop() {
            return getNullLayoutTop();
        }

        @Override
        public View emptyView() {
            return getEmptyView();
        }

        // Recreates any of the RxManager, presenter and model left null, for example after
        // onDestroyView; whenever a presenter exists it sets the context and calls setVM before
        // loadPageData, so the presenter is attached to this view and model before data loads.
        @Override
        public void loadData() {
            if (mRxManager == null) {
                mRxManager = new RxManager();
            }
            if (mPresenter == null) {
                mPresenter = TUtil.getT(CommonBaseFragment.this, 0);
            }
            if (mModel == null) {
                mModel = TUtil.getT(CommonBaseFragment.this, 1);
            }
            if (mPresenter != null) {
                mPresenter.mContext = getActivity();
                mPresenter.setVM(CommonBaseFragment.this, mModel);
            }
            loadPageData();
        }

        @Override
        public String nullInfo() {
            return getNullInfo();
        }
    };

    protected IRecyclerPager recyclerPager = new IRecyclerPager() {

    };

    protected   View rootView;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    /**
     * Every click routed to this listener reaches handleClick with only the view id, so subclasses
     * switch on ids.
     */
    @Override
    public void onClick(View v) {
        handleClick(v.getId());
    }

    protected abstract void handleClick(int id);

    protected abstract void showSuccessView();

    protected abstract void loadPageData();

    protected abstract String getNullInfo();

    protected abstract int getNullLayoutTop();

    protected abstract View getEmptyView();

    protected abstract View createRootView();
    protected abstract void initView() ;

    protected abstract void initData() ;

    public abstract void initPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createRootView runs only when rootView is null; onDestroyView clears it, so it runs
        // again for each new view.
        if (rootView == null) {
            rootView = createRootView();
        }
        // Always makes a new RxManager here, even if loadData has already created one.
        mRxManager = new RxManager();
        ButterKnife.bind(this, rootView);
        // Presenter and model are created afresh on each view creation, and mContext is set, but
        // setVM is called only from the pager's loadData.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
        }
        // The hooks run in this fixed order after binding, so initView can use the bound views and
        // the presenter.
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        rootView = null;
        if(mModel!=null)
            mModel = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commonPager and recyclerPager outlive the view and are released with the fragment.
        if (commonPager != null) {
            commonPager.onDestory();
            commonPager = null;
        }
        if (recyclerPager != null) {
            recyclerPager.onDestory();
            recyclerPager = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers the pager's dynamic call; hiding does nothing.
        if (isVisibleToUser) {
            commonPager.dynamic();
        }
    }


    /**
     * 短暂显示Toast提示(来自String),带标识
     *
     * @param text
     */
    public void showToastWithImg(String text, int id) {
        ToastUtil.showToastWithImg(text,id);
    }

    /**
     * 短暂显示Toast提示(来自String)
     *
     * @param text
     */
    public void showShortToast(String text) {
        ToastUtil.showShort(text);
    }

    /**
     * 短暂显示Toast提示(id)
     *
     * @param resId
     */
    public void showShortToast(int resId) {
        ToastUtil.showShort(resId);
    }

    /**
     * 长时间显示Toast提示(来自String)
     *
     * @param text
     */
    public void showLongToast(String text) {
        ToastUtil.showLong(text);
    }

    /**
     * 长时间显示Toast提示(id)
     *
     * @param resId
     */
    public void showLongToast(int resId) {
        ToastUtil.showLong(resId);
    }


    //---------------------------------对话框---------------------------------

    /**
     * 显示进度框，使用默认文字
     */
    public void startProgressDialog() {
        // Passes the host activity to LoadingDialog; the String overload also passes true as its
        // third argument.
        LoadingDialog.showDialogForLoading(getActivity());
    }

    /**
     * 显示进度框
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(getActivity(), msg,true);
    }


    /**
     * 关闭进度框
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    //---------------------------------startActivity---------------------------------

    /**
     * 打开Activity,不带参数
     *
     * @param clz
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 打开Activity,带参数
     *
     * @param clz
     * @param bundle
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        // Builds an explicit Intent from the host activity to clz and attaches the bundle only
        // when it is non-null; startActivity(clz) passes null for none.
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开Activity，带请求码
     *
     * @param clz
     * @param requestCode
     */
    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    /**
     * 打开Activity，带参数-Bundle,请求码
     *
     * @param clz
     * @param bundle
     * @param requestCode
     */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        // Works like startActivity with a bundle, but the result returns to this fragment's
        // onActivityResult with requestCode.
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

}
