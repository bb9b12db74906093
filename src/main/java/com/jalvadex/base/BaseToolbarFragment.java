package com.jalvadex.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 带沉浸式状态栏的Fragment基类(首页各Tab)。视图创建后，isImmersionBarEnabled()为true时调用
 * initImmersionBar()；切换Tab时由外部再次调用子类的initImmersionBar()。
 */
public abstract class BaseToolbarFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {

    protected ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 是否启用immersionBar
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 子类调用super后在mImmersionBar上配置并init()；创建失败(如尚未关联Activity)时mImmersionBar保持为null。
     */
    protected void initImmersionBar() {
        try {
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
