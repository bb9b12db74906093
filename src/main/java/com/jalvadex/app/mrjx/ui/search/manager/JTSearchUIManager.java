/*
 * Keeps one shared instance that turns a view of the search screen into a top-edge swipe-to-close
 * surface and opens the guide screen for that activity. initSwipe builds the swipe consumer once.
 * While dragging it fades a background view, and when the swipe opens it calls the activity's
 * onFinished hook by name. smoothScroll locks or unlocks the gesture, and smoothTopOpen opens it
 * from code. initUI stores the activity that startGuide later asks for its current index.
 * onDestory releases the consumer and the activity and drops the instance, so the next getInstance
 * call starts from a fresh, empty manager.
 */
package com.jalvadex.app.mrjx.ui.search.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.ui.search.frg.SearchNormalFrg;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.commonutils.UIUtils;

/**
 * Holds the swipe-to-close behaviour and guide entry of the search activity.
 */
public class JTSearchUIManager {
    /**
     * Created lazily by getInstance and cleared by onDestory; while it is null the static methods
     * do nothing, return false or return null.
     */
    private static JTSearchUIManager mInstance = null;
    private SwipeConsumer mSwipeConsumer;
    private FragmentActivity mActivity;

    public static JTSearchUIManager getInstance() {
        if (mInstance == null) {
            mInstance = new JTSearchUIManager();
        }
        return mInstance;
    }

    private JTSearchUIManager() {

    }

    /**
     * Only the first call per instance builds the consumer; later calls, even with another view or
     * activity, are ignored until onDestory clears it. The content moves at half the finger
     * distance (relative move factor 0.5), with transparent shadow and scrim and a zero shadow
     * size.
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
                    // Fades the background as the drag progresses: at progress 0.3 the alpha
                    // becomes 0.7, and at progress 1 the view is fully transparent.
                    if (v_bg != null) {
                        v_bg.setAlpha(1.0f - progress);
                    }
                }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    // A completed swipe closes the screen through the activity's onFinished
                    // method, called by name through InvokeImpl.
                    if (activity != null)
                        InvokeImpl.invokeAct(activity, "onFinished");
                }
            });
        }
    }

    /**
     * true unlocks every swipe direction and false locks them all; before initSwipe has built a
     * consumer nothing happens.
     */
    public void smoothScroll(boolean status) {
        if (mSwipeConsumer != null) {
            if (status) {
                mSwipeConsumer.unlockAllDirections();
            } else {
                mSwipeConsumer.lockAllDirections();
            }
        }
    }

    /**
     * Only records the activity later used by startGuide; the bundle is not read.
     */
    public void initUI(FragmentActivity activity, Bundle savedInstanceState) {
        mActivity = activity;
    }

    private void smoothScrollStatus(Class clazz) {
        if (clazz == null) {
            return;
        }
        try {
            if (TextUtils.equals(clazz.getSimpleName(), SearchNormalFrg.class.getSimpleName())) {
                getInstance().smoothScroll(true);
            } else {
                getInstance().smoothScroll(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no instance or consumer. The 250 ms settle limit replaces the
     * 400 ms set in initSwipe and stays in effect for later swipes of this consumer.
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

    public static void startGuide() {
        if (mInstance != null && mInstance.mActivity != null) {
            try {
                // The activity's currentIndex result is cast to int. A null or non-Integer result
                // throws, the exception is printed, and no guide opens.
                int index = (int) InvokeImpl.invokeAct(mInstance.mActivity, "currentIndex");
                int guideType = 0;
                // Maps the page index to a guide type: 1 gives 1, 3 gives 2 and 2 gives 0, while
                // any other index passes through unchanged, so 0 gives 0 and 5 gives 5.
                switch (index) {
                    case 1:
                        guideType = 1;
                        break;
                    case 3:
                        guideType = 2;
                        break;
                    case 2:
                        guideType = 0;
                        break;
                    default:
                        guideType = index;
                        break;
                }
                GuideActivity.startAction(mInstance.mActivity, guideType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The activity reference is dropped first. The consumer is then detached from its wrapper,
     * stripped of listeners and closed before its reference and the instance are cleared.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance.mActivity = null;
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
