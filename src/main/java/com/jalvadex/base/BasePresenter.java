package com.jalvadex.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.jalvadex.baserx.RxManager;

import java.lang.ref.WeakReference;

/**
 * Presenter基类：持有View(弱引用)、Model和生命周期，由页面基类通过setVM绑定
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    protected M mModel;
    /**
     * The view is held weakly; getView() returns null once it is gone or after onDestroy.
     */
    protected WeakReference<V> mView;
    /**
     * Requests are bound to it with AutoDispose and disposed at its ON_DESTROY.
     */
    protected LifecycleOwner mLifecycle;
    public RxManager mRxManage = new RxManager();

    /**
     * The view itself serves as the lifecycle when it is a LifecycleOwner (activity, fragment).
     */
    public void setVM(V v, M m) {
        setVM(v, m, v instanceof LifecycleOwner ? (LifecycleOwner) v : null);
    }

    public void setVM(V v, M m, LifecycleOwner lifecycle) {
        this.mView = new WeakReference<>(v);
        this.mModel = m;
        this.mLifecycle = lifecycle;
    }

    public V getView() {
        return mView != null ? mView.get() : null;
    }

    public void onDestroy() {
        mRxManage.clear();
        if (mView != null) {
            mView.clear();
        }
        mContext = null;
    }
}
