package com.jalvadex.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.TUtil;

/**
 * Activity基类。onCreate的顺序：setContentView(getLayoutId()) -> ButterKnife绑定 -> 创建Presenter/Model
 * 并setVM -> initImmersionBar() -> initView(savedInstanceState) -> onIntent(extras)。
 * Intent不带参数时调用onIntentNull(intent)；onNewIntent同样再分发一次。
 * P和M由泛型参数(下标0、1)反射创建，原始类型的子类两者都为null。
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity
        implements View.OnClickListener {

    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this, mModel, this);
        }
        initImmersionBar();
        initView(savedInstanceState);
        dispatchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dispatchIntent(intent);
    }

    private void dispatchIntent(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            onIntent(extras);
        } else {
            onIntentNull(intent);
        }
    }

    /**
     * 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view，此时控件已绑定、Presenter已创建
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 处理启动参数(Intent的extras，不为null)
     */
    public abstract void onIntent(Bundle bundle);

    /**
     * 启动Intent不带参数
     */
    public void onIntentNull(Intent intent) {
    }

    /**
     * 点击事件，子类把自己设为OnClickListener
     */
    public abstract void processClick(int id);

    @Override
    public void onClick(View v) {
        processClick(v.getId());
    }

    /**
     * 沉浸式状态栏。子类调用super后在mImmersionBar上配置并init()；创建失败时mImmersionBar保持为null。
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

    /**
     * 关闭页面
     */
    public void onFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.onDestory();
        }
        super.onDestroy();
    }
}
