/*
 * Base for the app's dialog fragments, whose lifecycle callbacks drive the subclass hooks in a
 * fixed order. onCreateView inflates setLayoutId(), tints the window background, sets up
 * RxManager, presenter and model, and calls initPresenter; onViewCreated then binds views with
 * ButterKnife, runs initImmersionBar if enabled, and calls initView before initListener; onStart
 * measures the screen and configures the dialog window. Callers hand over data with
 * setGoodAndType, setCallback and setBitmap before showing, and subclasses read the payload from
 * mGoods. destory releases all of it, bound views included, on onDestroyView and again on
 * onDestroy.
 */
package com.jalvadex.app.mrjx.widget.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.TUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;

public abstract
class BaseDialogFragment<T extends BasePresenter, E extends BaseModel> extends DialogFragment
        implements DialogInterface.OnKeyListener, LifecycleOwner, View.OnClickListener {

    protected Activity mActivity;
    protected int mWidth, mHeight;
    protected IDCallback mIClickCallback;

    protected View mRootView;
    protected Window mWindow;
    protected ImmersionBar mImmersionBar;
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Untyped payload; subclasses cast it to the type they expect and must cope with other types
     * themselves.
     */
    protected Object mGoods;
    /**
     * Owned by the dialog once set: destory recycles it, so the caller must not draw it
     * afterwards.
     */
    protected Bitmap mBGBitmap;
    /**
     * Saved-state entry removed in onCreate and onSaveInstanceState whenever clearFragmentsTag()
     * returns true, so it is not restored.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

    public void setCallback(IDCallback callback) {
        mIClickCallback = callback;
    }

    public void setGoodAndType(Object goods) {
        this.mGoods = goods;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBGBitmap = bitmap;
    }

    /**
     * The cast is unchecked: with M erased it tests nothing here, so a mismatched payload throws
     * ClassCastException only where the caller uses the result as its expected type.
     */
    public <M> M forceConvert() {
        if (mGoods != null)
            return (M) mGoods;
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // dismiss() clears the dialog's own listener and calls this instead
        if (mDismissListener != null)
            mDismissListener.onDismiss(dialog);
    }

    protected abstract int setLayoutId();

    protected abstract void processClick(@IdRes int id);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract boolean isCanceledOnTouchOutside();

    protected abstract int animStyle();

    protected abstract void initPresenter();

    /**
     * 是否启用immersionBar
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Hook for subclasses; returning false keeps the saved entry under BUNDLE_FRAGMENTS_KEY.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
        } else if (clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        // Set in onCreate so the dialog built later uses STYLE_NORMAL with the TagDialog theme.
        setStyle(STYLE_NORMAL, R.style.TagDialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On KitKat and later getRealMetrics gives the full display size, including areas taken by
        // system bars, while the fallback gives the app's display metrics.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        mWindow = dialog.getWindow();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            mWidth = dm.widthPixels;
            mHeight = dm.heightPixels;
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mWidth = dm.widthPixels;
            mHeight = dm.heightPixels;
        }
        dialog.setOnKeyListener(this);
        // Replaces any dismiss listener on the dialog: it notifies mDismissListener, then calls
        // DialogFragment's own onDismiss through super, skipping this class's override so the
        // listener is not notified twice on this path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismissListener != null)
                    mDismissListener.onDismiss(dialog);
                BaseDialogFragment.super.onDismiss(dialog);
            }
        });
        mWindow.setWindowAnimations(animStyle());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the dialog only when no fragment with this tag is already added, so repeated calls
        // do not stack copies. Before adding, DialogFragment's private mDismissed and mShownByMe
        // flags are set by reflection on the tagged fragment if one exists, otherwise on this; a
        // missing field only prints a stack trace and the add still happens.
        // commitNowAllowingStateLoss commits synchronously and also works after the host state is
        // saved.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null || !fragment.isAdded()) {
            try {
                Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                if (fragment != null) {
                    dismissed.set(fragment, false);
                } else dismissed.set(this, false);

                Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMe.setAccessible(true);
                if (fragment != null) {
                    shownByMe.set(fragment, true);
                } else shownByMe.set(this, true);

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        // The dialog already exists here because DialogFragment builds it before inflating the
        // view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(UIUtils.getColor(R.color.alpha_20_black)));
        // destory sets mRxManager to null, so a new one is made each time the view is rebuilt.
        if (mRxManager == null)
            mRxManager = new RxManager();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        // Marks the view as alive; onDestroy checks this flag before its second cleanup pass.
        mIsDestory = false;
        return mRootView;
    }

    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Binding errors are only printed; the subclass's view fields then stay null when
            // initView runs.
            unbinder = ButterKnife.bind(this, mRootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // initView runs after binding and before initListener, so both can use the bound views.
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the concrete subclass's simple name and paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Subclasses register this fragment as the click listener and switch on the id in
        // processClick.
        processClick(id);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * dismiss() can throw once the host state is saved; dismissAllowingStateLoss is then tried,
     * and a second failure is ignored so callers never see an exception.
     */
    public void onDismiss() {
        try {
            this.dismiss();
        } catch (Exception e) {
            try {
                this.dismissAllowingStateLoss();
            } catch (Exception e2) {

            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and dismisses through onDismiss(); other keys return false and get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    /**
     * Every step checks or clears its own field, so a repeat call only repeats the null
     * assignments and the removal of dialog listeners. unbind() sets the subclass's bound view
     * fields to null, so subclasses must finish with their views before calling
     * super.onDestroyView. mGoods and the callback are cleared as well, so a dialog shown again
     * needs them set again.
     */
    public void destory() {
        mGoods = null;
        mIClickCallback = null;
        mDismissListener = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
        if (mModel != null) {
            mModel = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.setOnKeyboardListener(null);
            mImmersionBar = null;
        }
        if (mBGBitmap != null) {
            if (!mBGBitmap.isRecycled()) {
                mBGBitmap.recycle();
            }
            mBGBitmap = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(null);
            getDialog().setOnDismissListener(null);
        }
        mWindow = null;
        mRootView = null;
        mActivity = null;
    }

    /**
     * True between onDestroyView and the next onCreateView or onDestroy; onDestroy repeats destory
     * only in that window.
     */
    private boolean mIsDestory;

    @Override
    public void onDestroyView() {
        destory();
        mIsDestory = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
        if (mIsDestory) {
            destory();
        }
        mIsDestory = false;
    }

    /**
     * Creates the ImmersionBar once; an exception leaves it null, so overrides check mImmersionBar
     * before use.
     */
    protected void initImmersionBar() {
        try {
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this);
            }
        } catch (Exception e) {
        }
    }
}
