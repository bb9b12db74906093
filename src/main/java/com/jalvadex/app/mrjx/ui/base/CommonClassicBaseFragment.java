/*
 * Abstract MVP fragment that keeps objects across view recreation where it can: onCreateView and
 * the pager's loadData create the RxManager, the presenter (type argument 0) and the model (type
 * argument 1) through TUtil.getT only when each is null, and set the presenter's mContext only if
 * it is still null. After binding ButterKnife it runs initPresenter, initView and initData in
 * order, and loadData calls setVM before loadPageData. onDestroyView releases the view-scoped
 * objects, onDestroy the pagers, and every setUserVisibleHint call, visible or not, calls the
 * pager's dynamic method.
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

public abstract class CommonClassicBaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements View.OnClickListener {
    /**
     * rootView lasts until onDestroyView, so a later onCreateView reuses it instead of calling
     * createRootView again.
     */
    protected   View rootView;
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

        // Fills in whichever of the RxManager, presenter and model is null. If a presenter exists,
        // it gets the activity as context only when none is set, then setVM is called with this
        // fragment and the model before loadPageData.
        @Override
        public void loadData() {
            if (mRxManager == null) {
                mRxManager = new RxManager();
            }
            if (mPresenter == null) {
                mPresenter = TUtil.getT(CommonClassicBaseFragment.this, 0);
            }
            if (mModel == null) {
                mModel = TUtil.getT(CommonClassicBaseFragment.this, 1);
            }
            if (mPresenter != null) {
                // Keeps any existing mContext, so a context set earlier, for example by
                // onCreateView, is not overwritten.
                if(mPresenter.mContext==null)
                    mPresenter.mContext = getActivity();
                mPresenter.setVM(CommonClassicBaseFragment.this, mModel);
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
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    /**
     * Every click routed here reaches handleClick with only the view id.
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
        // Each object is built only when null, so after onDestroyView clears them they are
        // rebuilt, while a second onCreateView without a teardown reuses them.
        if (rootView == null) {
            rootView = createRootView();
        }
        if(mRxManager==null)
            mRxManager = new RxManager();
        ButterKnife.bind(this, rootView);
        if(mPresenter==null)
            mPresenter = TUtil.getT(this, 0);
        if(mModel==null)
            mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            if(mPresenter.mContext==null)
                mPresenter.mContext = this.getActivity();
        }
        // Runs after binding and presenter creation; setVM is not called on this path, only in the
        // pager's loadData.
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
        // commonPager and recyclerPager are not recreated by onCreateView, so they are released
        // only when the fragment itself is destroyed.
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
            // Calls dynamic on every visibility change, both when the fragment is shown and when
            // it is hidden.
            commonPager.dynamic();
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
        // The no-argument form uses LoadingDialog's default text; the String form passes the
        // message with true as the third argument.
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
        // Builds an explicit Intent from the host activity to clz, adding the bundle's extras only
        // when it is non-null.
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
        // The result is delivered to this fragment's onActivityResult with requestCode.
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
