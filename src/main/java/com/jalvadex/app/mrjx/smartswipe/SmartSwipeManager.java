/*
 * Adds a swipe-to-close gesture to an Activity through the SmartSwipe library and finishes the
 * Activity once the swipe fully opens. The constructor sets up one ActivitySlidingBackConsumer
 * with transparent shadow and scrim, plus a listener that calls finish. smoothTopOpen plays the
 * same open from code, and onDestory detaches the listener and drops both references.
 */
package com.jalvadex.app.mrjx.smartswipe;

import android.app.Activity;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class SmartSwipeManager {
    private SwipeConsumer mSwipeConsumer;
    private SimpleSwipeListener mSimpleSwipeListener;

    public SmartSwipeManager(Activity activity){
        initSwipe(activity);
    }

    private void initSwipe(Activity activity) {
        if (mSimpleSwipeListener == null) {
            mSimpleSwipeListener = new SimpleSwipeListener() {
                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            };
        }

        if (mSwipeConsumer == null) {
            // removeAllConsumers clears anything already attached to this Activity's wrapper, so a
            // second manager replaces the gesture instead of stacking another one.
            mSwipeConsumer = SmartSwipe.wrap(activity).removeAllConsumers()
                    .addConsumer(new ActivitySlidingBackConsumer(activity)).setRelativeMoveFactor(0.5f)
                    .setShadowColor(UIUtils.getColor(R.color.transparent))
                    .setScrimColor(UIUtils.getColor(R.color.transparent))
                    .setShadowSize(UIUtils.getDimenPixel(R.dimen.qb_px_0)).setEdgeSize(0)
                    .enableLeft() // 允许向左滑动
                    .as(ActivitySlidingBackConsumer.class);
            mSwipeConsumer.setAutoCloseOnWrapperDetachedFromWindow(true);// 当wrapper从窗口移除时自动关闭
            mSwipeConsumer.addListener(mSimpleSwipeListener);
        }
    }

    /**
     * Returns false after starting the animated open, which then finishes the Activity through the
     * listener, and true when onDestory already ran and nothing was done.
     */
    public boolean smoothTopOpen() {
        if (mSwipeConsumer != null){
            //向左
            mSwipeConsumer.smoothLeftOpen();
        } else {
            return true;
        }
        return false;
    }

    /**
     * With the listener removed, a later completed swipe no longer finishes the Activity; the
     * consumer stays on the wrapper and only this reference is dropped.
     */
    public void onDestory(){
        if( mSwipeConsumer != null) {
            mSwipeConsumer.removeListener(mSimpleSwipeListener);
            mSwipeConsumer = null;
        }
        mSimpleSwipeListener = null;
    }
}
