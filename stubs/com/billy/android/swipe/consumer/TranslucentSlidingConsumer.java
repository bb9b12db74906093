// Replacement for the SmartSwipe library com.billy.android.swipe (not served by any registry): consumer that slides the content away, showing what lies beneath it.
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

/** A plain sliding SwipeConsumer; enable its directions with enableLeft()/enableTop(). */
public class TranslucentSlidingConsumer extends SwipeConsumer {
}
