/*
 * Runs the search screen's fragments from one shared instance. It adds the normal fragment into
 * R.id.fl_content, then swaps between it and the result fragment by hiding one and showing or
 * adding the other, and it ties the swipe-to-close gesture to which one is shown. The static entry
 * points startResult, showSKU and showContent close the keyboard through the activity's closeSoft
 * method, bring the right fragment forward and hand it the search data. They return early until
 * initUI has stored an activity. onDestory destroys both fragments, releases the swipe consumer
 * and drops the instance.
 */
package com.jalvadex.app.mrjx.ui.search.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.ui.search.frg.SearchNormalFrg;
import com.jalvadex.app.mrjx.ui.search.frg.SearchResultFrg;
import com.jalvadex.app.mrjx.ui.search.frg.cate.SearchCateFrg;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Switches between the search fragments and holds the swipe-to-close behaviour of the search activity.
 */
public class SearchUIManager {
    /**
     * Created lazily by getInstance; onDestory sets it back to null so the next call builds a
     * fresh manager.
     */
    private static SearchUIManager mInstance = null;
    private SwipeConsumer mSwipeConsumer;
    private FragmentActivity mActivity;

    /**
     * Cached fragment references, refreshed from the return value of the generic show so later
     * switches reuse them rather than create new ones.
     */
    private SearchNormalFrg mNormalFrg;
    private SearchResultFrg mResultFrg;

    public static SearchUIManager getInstance() {
        if (mInstance == null) {
            mInstance = new SearchUIManager();
        }
        return mInstance;
    }

    private SearchUIManager() {

    }

    /**
     * Built once per instance: the content slides at half the finger distance with transparent
     * shadow and scrim, settles within 400 ms and reacts only to a swipe from the top edge. A
     * later call is ignored until onDestory clears the consumer.
     */
    public void initSwipe(final FragmentActivity activity, View swipe, final View v_bg) {
        if (mSwipeConsumer == null) {
            mSwipeConsumer = SmartSwipe.wrap(swipe)
                    .removeAllConsumers()
                    .addConsumer(new TranslucentSlidingConsumer())
                    .setRelativeMoveFactor(0.5f)
                    .setShadowColor(UIUtils.getColor(R.color.transparent))
                    .setScrimColor(UIUtils.getColor(R.color.transparent))
                    .setShadowSize(UIUtils.getDimenPixel(R.dimen.qb_px_0))
                    .setMaxSettleDuration(400)
                    .setSensitivity(0.6f)
                    .enableTop()
                    .as(ActivitySlidingBackConsumer.class);
            mSwipeConsumer.setAutoCloseOnWrapperDetachedFromWindow(true);
            mSwipeConsumer.addListener(new SimpleSwipeListener() {
                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {
                    // Alpha is 1 minus progress, so a drag at progress 0.25 leaves the background
                    // at 0.75.
                    if (v_bg != null) {
                        v_bg.setAlpha(1.0f - progress);
                    }
                }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    // A finished swipe calls the activity's onFinished method by reflection;
                    // invokeMethod describes when that does nothing.
                    if (activity != null)
                        invokeMethod(activity, "onFinished");
                }
            });
        }
    }

    public void smoothScroll(boolean status) {
        if (mSwipeConsumer != null) {
            if (status) {
                mSwipeConsumer.unlockAllDirections();
            } else {
                mSwipeConsumer.lockAllDirections();
            }
        }
    }

    public void initUI(FragmentActivity activity, Bundle savedInstanceState) {
        mActivity = activity;

        // After a process restart the FragmentManager has already restored the normal fragment
        // under its class-name tag, so it is looked up first instead of adding a second copy.
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (savedInstanceState != null) {
            mNormalFrg = (SearchNormalFrg) manager.findFragmentByTag(SearchNormalFrg.class.getSimpleName());
        }
        if (mNormalFrg == null) {
            mNormalFrg = new SearchNormalFrg();
        }
        // The add is committed only when the fragment is not attached yet.
        // executePendingTransactions then runs pending work at once, so the fragment is in place
        // before show is called.
        if (!mNormalFrg.isAdded())
            transaction.add(R.id.fl_content, mNormalFrg, SearchNormalFrg.class.getSimpleName()).commit();
        manager.executePendingTransactions();
    }

    /**
     * clazz is a fragment's simple class name, and only the normal and result names do anything.
     * The cached fragment for the other name becomes the one hidden, and the returned fragment is
     * stored back into its field.
     */
    public void show(FragmentActivity activity, String clazz) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (TextUtils.equals(SearchNormalFrg.class.getSimpleName(), clazz)) {
            mNormalFrg = show(manager,
                    findInFragment(null, SearchResultFrg.class.getSimpleName(), SearchCateFrg.class.getSimpleName()),
                    mNormalFrg, SearchNormalFrg.class);
        } else if (TextUtils.equals(SearchResultFrg.class.getSimpleName(), clazz)) {
            mResultFrg = show(manager,
                    findInFragment(SearchNormalFrg.class.getSimpleName(), null, SearchCateFrg.class.getSimpleName()),
                    mResultFrg, SearchResultFrg.class);
        }
    }

    /**
     * Returns the cached normal fragment when normalClass names it, otherwise the cached result
     * fragment when resultClass names it, otherwise null.
     */
    private BaseFragment findInFragment(String normalClass, String resultClass, String cateClass) {
        if (TextUtils.equals(SearchNormalFrg.class.getSimpleName(), normalClass)) {
            if (mNormalFrg != null) return mNormalFrg;
        }
        if (TextUtils.equals(SearchResultFrg.class.getSimpleName(), resultClass)) {
            if (mResultFrg != null) return mResultFrg;
        }
        return null;
    }

    /**
     * Resolves the target first from the passed field, then by its class-name tag in the manager,
     * and only then by reflective construction. An instantiation failure is printed and leaves to
     * null.
     */
    private <From extends Fragment, To extends Fragment> To show(FragmentManager manager, From from, To to, Class<To> clazz) {
        if (manager == null) return null;
        FragmentTransaction transaction = manager.beginTransaction();
        if (to == null) {
            to = clazz.cast(manager.findFragmentByTag(clazz.getSimpleName()));
        }
        if (to == null) {
            try {
                to = clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        List<Fragment> list = manager.getFragments();
        if (from == null) {
            boolean isAdd = false;
            // A fresh add happens only when the target is absent from the manager's list, is not
            // added, and no fragment holds its tag; otherwise the existing fragment is just shown,
            // which keeps duplicates out of the container.
            if (list == null || list.size() <= 0 || !list.contains(to)) {
                if (!to.isAdded() && manager.findFragmentByTag(clazz.getSimpleName()) == null) {
                    isAdd = true;
                }
            }
            try {
                if (isAdd) {
                    // commit can throw, for example after the activity's state was saved; the
                    // exception is printed and the switch does not happen.
                    transaction.add(R.id.fl_content, to, clazz.getSimpleName()).commit();
                } else {
                    transaction.show(to).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            boolean isAdd = false;
            if (list == null || list.size() <= 0 || !list.contains(to)) {
                if (!to.isAdded() && manager.findFragmentByTag(clazz.getSimpleName()) == null) {
                    isAdd = true;
                }
            }
            try {
                if (isAdd) {
                    // The outgoing fragment is hidden, not removed, so it keeps its state, and
                    // both changes apply in the same transaction.
                    transaction.hide(from).add(R.id.fl_content, to, clazz.getSimpleName()).commit();
                } else {
                    transaction.hide(from).show(to).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The swipe lock follows the requested fragment, even when the commit above failed.
        smoothScrollStatus(clazz);
        return to;
    }

    /**
     * SearchNormalFrg unlocks the swipe and SearchResultFrg locks it, so swipe-to-close works only
     * on the normal page; any other class leaves the lock unchanged.
     */
    private void smoothScrollStatus(Class clazz) {
        if (clazz == null) {
            return;
        }
        try {
            if (TextUtils.equals(clazz.getSimpleName(), SearchNormalFrg.class.getSimpleName())) {
                getInstance().smoothScroll(true);
            } else if (TextUtils.equals(clazz.getSimpleName(), SearchResultFrg.class.getSimpleName())) {
                getInstance().smoothScroll(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only queues a hide on the given transaction; the caller must commit it.
     */
    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (transaction == null) return;
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * Shortens settling to 250 ms, a change that stays for later swipes, then opens the top edge
     * from code. Returns false when there is no instance or consumer yet.
     */
    public static boolean smoothTopOpen() {
        if (mInstance != null && mInstance.mSwipeConsumer != null) {
            mInstance.mSwipeConsumer.setMaxSettleDuration(250);
            mInstance.mSwipeConsumer.smoothTopOpen();
            return true;
        }
        return false;
    }

    public static SwipeConsumer swipeConsumer() {
        return mInstance != null ? mInstance.mSwipeConsumer : null;
    }

    /**
     * The result fragment is shown only when it is missing or hidden, so repeated searches reuse
     * it. For a TITLE item the normal fragment's text is also set to the item's content, which
     * keeps both pages in step.
     */
    public static void startResult(SearchItem skuItem) {
        if (mInstance == null || mInstance.mActivity == null) {
            return;
        }
        invokeMethod(mInstance.mActivity, "closeSoft");
        //show SearchResultFrg
        if (mInstance.mResultFrg == null || !mInstance.mResultFrg.isVisible()) {
            mInstance.show(mInstance.mActivity, SearchResultFrg.class.getSimpleName());
        }
        if (mInstance.mResultFrg != null) {
            mInstance.mResultFrg.setContent(skuItem);
        }
        if (skuItem != null && skuItem.type == SearchTypeEnum.TITLE.value()) {
            if (mInstance.mNormalFrg != null) {
                mInstance.mNormalFrg.update(skuItem.content);
            }
        }
    }

    /**
     * Brings the normal fragment forward and passes it the copied goods; either argument is passed
     * on as given, null included.
     */
    public static void showSKU(Goods sku, TBGoods tbSku) {
        if (mInstance == null || mInstance.mActivity == null) {
            return;
        }
        invokeMethod(mInstance.mActivity, "closeSoft");
        //show SearchNormalFrg
        if (mInstance.mNormalFrg == null || !mInstance.mNormalFrg.isVisible()) {
            mInstance.show(mInstance.mActivity, SearchNormalFrg.class.getSimpleName());
        }
        if (mInstance.mNormalFrg != null) {
            mInstance.mNormalFrg.clipBoardSKU(sku, tbSku);
        }
    }

    /**
     * Empty content returns before anything changes. A visible normal fragment has its clipboard
     * goods cleared first. The item given to the result fragment is CLIP_TBSKU when tbGoods is set
     * and CLIP_CONTENT otherwise, never null here because the content is non-empty.
     */
    public static void showContent(String content, SearchTBGoods tbGoods) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mInstance == null || mInstance.mActivity == null) {
            return;
        }
        invokeMethod(mInstance.mActivity, "closeSoft");
        //clear the clipboard SKU of a visible SearchNormalFrg
        if (mInstance.mNormalFrg != null && mInstance.mNormalFrg.isVisible()) {
            mInstance.mNormalFrg.clipBoardSKU(null, null);
        }
        //show SearchResultFrg
        if (mInstance.mResultFrg == null || !mInstance.mResultFrg.isVisible()) {
            mInstance.show(mInstance.mActivity, SearchResultFrg.class.getSimpleName());
        }
        if (mInstance.mResultFrg != null) {
            mInstance.mResultFrg.setContent(SearchConvert.convert(null, content, null, tbGoods, null));
        }
    }

    /**
     * getDeclaredMethod finds only a no-argument method declared on the object's own runtime
     * class, not one inherited from a superclass, and setAccessible lets a private one run. Any
     * failure, including a missing method, is printed and ignored.
     */
    private static void invokeMethod(Object task, String name) {
        if (task == null) {
            return;
        }
        try {
            Method method = task.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no result fragment the index counts as 0. Index 0 gives guide type 1, 1 gives 0, and
     * any other index passes through, so 2 gives 2.
     */
    public static void startGuide() {
        if (mInstance != null && mInstance.mActivity != null) {
            int index = mInstance.mResultFrg != null ? mInstance.mResultFrg.currentIndex() : 0;
            int guideType = 0;
            switch (index) {
                case 0:
                    guideType = 1;
                    break;
                case 1:
                    guideType = 0;
                    break;
                default:
                    guideType = index;
                    break;
            }
            GuideActivity.startAction(mInstance.mActivity, guideType);
        }
    }

    /**
     * Hides only a visible fragment and commits while allowing state loss, so the hide is not
     * refused after the activity's state was saved.
     */
    private static void hide(BaseFragment fragment) {
        if (mInstance == null || mInstance.mActivity == null) return;
        if (fragment == null) return;
        if (!fragment.isVisible()) return;
        FragmentManager manager = mInstance.mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Clears the activity first and calls onDestroy directly on each cached fragment. It then
     * detaches the swipe consumer, strips its listeners and closes it before dropping the
     * instance.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance.mActivity = null;
            if (mInstance.mNormalFrg != null) {
                mInstance.mNormalFrg.onDestroy();
                mInstance.mNormalFrg = null;
            }
            if (mInstance.mResultFrg != null) {
                mInstance.mResultFrg.onDestroy();
                mInstance.mResultFrg = null;
            }
            if (mInstance.mSwipeConsumer != null) {
                mInstance.mSwipeConsumer.onDetachFromWrapper();
                mInstance.mSwipeConsumer.removeAllListeners();
                mInstance.mSwipeConsumer.close();
                mInstance.mSwipeConsumer = null;
            }
            mInstance = null;
        }
    }
}
