/*
 * Keeps one lazily built withdraw dialog fragment and one RxManager in a process-wide singleton,
 * which the holder class creates on first use. Both show overloads create the pair if needed,
 * attach the caller's callback, and display the fragment through FrgManager from either a fragment
 * or an activity host. onRelease, or the static onDestory, destroys both and sets them to null, so
 * the next show builds fresh instances.
 */
package com.jalvadex.app.mrjx.ui.wallet.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.callback.dialog.IWithDrawCallback;
import com.jalvadex.app.mrjx.util.frg.FrgManager;
import com.jalvadex.app.mrjx.widget.jtdialog.WithDrawFragment;
import com.jalvadex.baserx.RxManager;

public class WDrawPageManager {

    private WithDrawFragment mDrawFragment;
    private RxManager mRxManager;

    private WDrawPageManager() {
    }

    public static WDrawPageManager getInstance() {
        return HOLDER.INSTANCE;
    }

    private static class HOLDER {
        private static final WDrawPageManager INSTANCE = new WDrawPageManager();
    }

    /**
     * Lazy creation lets show work again after onRelease has cleared both fields.
     */
    private void showBefore() {
        if (mDrawFragment == null) {
            mDrawFragment = new WithDrawFragment();
        }
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
    }

    public void show(Fragment fragment, IWithDrawCallback callback) {
        showBefore();
        mDrawFragment.setCallback(callback);
        FrgManager.show(fragment, mDrawFragment);
    }

    public void show(FragmentActivity mActivity, IWithDrawCallback callback) {
        showBefore();
        mDrawFragment.setCallback(callback);
        FrgManager.show(mActivity, mDrawFragment);
    }

    public void onRelease() {
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
        if (mDrawFragment != null) {
            mDrawFragment.onDestroy();
            mDrawFragment = null;
        }
    }

    public static void onDestory() {
        if (HOLDER.INSTANCE != null) {
            HOLDER.INSTANCE.onRelease();
        }
    }
}
