// Replacement for the SmartSwipe library com.billy.android.swipe (not served by any registry): sliding consumer that finishes its activity once the content is swiped fully away.
package com.billy.android.swipe.consumer;

import android.app.Activity;

/** After the listeners hear of the open, the activity finishes without an exit animation. */
public class ActivitySlidingBackConsumer extends TranslucentSlidingConsumer {

    private final Activity mActivity;

    public ActivitySlidingBackConsumer(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void onOpened(int direction) {
        super.onOpened(direction);
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }
}
