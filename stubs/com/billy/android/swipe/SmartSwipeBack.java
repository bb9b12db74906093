// Replacement for the SmartSwipe library com.billy.android.swipe (not served by any registry): swipe-back for every activity of the application.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;

/**
 * Registers activity callbacks: each activity the filter accepts gets its content wrapped, when
 * it first starts, with an {@link ActivitySlidingBackConsumer} enabled from the left edge.
 */
public final class SmartSwipeBack {

    private SmartSwipeBack() {
    }

    /** Decides which activities get swipe-back; a null filter accepts all. */
    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
        application.registerActivityLifecycleCallbacks(new BackCallbacks(filter));
    }

    /** Same swipe-back as {@link #activitySlidingBack}; this replacement has no bezier drawing. */
    public static void activityBezierBack(Application application, ActivitySwipeBackFilter filter) {
        activitySlidingBack(application, filter);
    }

    private static final class BackCallbacks implements Application.ActivityLifecycleCallbacks {
        private final ActivitySwipeBackFilter mFilter;

        BackCallbacks(ActivitySwipeBackFilter filter) {
            mFilter = filter;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (SmartSwipe.peekWrapperFor(activity) != null || (mFilter != null && !mFilter.onFilter(activity))) {
                return;
            }
            android.view.ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || content.getChildCount() == 0) {
                return;
            }
            SmartSwipe.wrap(activity).addConsumer(new ActivitySlidingBackConsumer(activity)).enableLeft();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
