package com.jalvadex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.TUtil;

/**
 * Fragment基类。onCreateView的顺序：加载getLayoutResource() -> ButterKnife绑定 -> 创建RxManager、
 * Presenter/Model并setVM -> initView() -> initListener()。onDestroyView释放Presenter和RxManager，
 * 视图重建时重新创建。
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment
        implements View.OnClickListener {

    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mRxManager = new RxManager();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this, mModel, this);
        }
        initView();
        initListener();
        return rootView;
    }

    /**
     * 布局文件id
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化view，此时控件已绑定、Presenter已创建
     */
    protected abstract void initView();

    protected abstract void initListener();

    /**
     * 点击事件，子类把自己设为OnClickListener
     */
    protected abstract void processClick(int id);

    @Override
    public void onClick(View v) {
        processClick(v.getId());
    }

    @Override
    public void onDestroyView() {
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
}
