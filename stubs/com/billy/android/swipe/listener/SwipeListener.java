// Replacement for the SmartSwipe library com.billy.android.swipe (not served by any registry): callbacks of a SwipeConsumer.
package com.billy.android.swipe.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

public interface SwipeListener {

    /** While the content moves; {@code progress} runs from 0 (closed) to 1 (fully open). */
    void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress);

    /** The content has been moved fully out in {@code direction}. */
    void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction);
}
