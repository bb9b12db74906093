/*
 * Adds the same swipe-to-close pattern to a DialogFragment. The dialog's root view is wrapped with
 * a TranslucentSlidingConsumer enabled for upward swipes. A completed swipe dismisses the dialog
 * with dismissAllowingStateLoss, so the dismissal does not throw after state has been saved.
 * smoothTopOpen animates that swipe from code, and onDestory removes the listener.
 */
package com.jalvadex.app.mrjx.smartswipe;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class SmartSwipeViewManager {

    private SwipeConsumer mSwipeConsumer;
    private SimpleSwipeListener mSimpleSwipeListener;


    public SmartSwipeViewManager(DialogFragment dialogFragment, View rootView) {
        initSwipe(dialogFragment, rootView);
    }

    private void initSwipe(DialogFragment dialogFragment, View rootView) {
        if (mSimpleSwipeListener == null) {
            mSimpleSwipeListener = new SimpleSwipeListener() {
                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    if (dialogFragment != null) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                }
            };
        }

        if (mSwipeConsumer == null) {
            // Wrapping rootView rather than an Activity limits the gesture to the dialog's view;
            // removeAllConsumers drops earlier consumers on that wrapper so only this one reacts.
            mSwipeConsumer = SmartSwipe.wrap(rootView).removeAllConsumers().addConsumer(new TranslucentSlidingConsumer()).setRelativeMoveFactor(0.5f)
                    .setShadowColor(UIUtils.getColor(R.color.transparent)).setScrimColor(UIUtils.getColor(R.color.transparent))
                    .setShadowSize(UIUtils.getDimenPixel(R.dimen.qb_px_0)).setEdgeSize(0).enableTop() // 允许向上滑动
                    .as(ActivitySlidingBackConsumer.class);
            mSwipeConsumer.setAutoCloseOnWrapperDetachedFromWindow(true);// 当wrapper从窗口移除时自动关闭
            mSwipeConsumer.addListener(mSimpleSwipeListener);
        }
    }

    /**
     * Returns false after starting the upward open animation, which dismisses the dialog through
     * the listener, and true if the consumer was already released.
     */
    public boolean smoothTopOpen() {
        if (mSwipeConsumer != null) {
            //向上
            mSwipeConsumer.smoothTopOpen();
        } else {
            return true;
        }

        return false;
    }

    public void onDestory(){
        if( mSwipeConsumer != null) {
            mSwipeConsumer.removeListener(mSimpleSwipeListener);
            // The listener reference is cleared only when a consumer was still present, so calling
            // this twice is harmless.
            mSimpleSwipeListener = null;
            mSwipeConsumer = null;
        }
    }
}
