// Replacement for the SmartSwipe library com.billy.android.swipe (not served by any registry): the layout that holds a swipeable view and feeds its drags to the consumers.
package com.billy.android.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one content view. A drag that a consumer accepts (enabled, unlocked direction, started in
 * its edge, not wanted by a scrollable child under the finger) moves the content; the other
 * touches reach the content as usual.
 */
public class SmartSwipeWrapper extends FrameLayout {

    private View mContentView;
    private final List<SwipeConsumer> mConsumers = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private SwipeConsumer mActive;
    private VelocityTracker mVelocityTracker;

    public SmartSwipeWrapper(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    void setContentView(View view) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return mContentView;
    }

    /** Closes and drops every consumer; returns this wrapper for chaining. */
    public SmartSwipeWrapper removeAllConsumers() {
        for (SwipeConsumer consumer : new ArrayList<>(mConsumers)) {
            consumer.onDetachFromWrapper();
        }
        mConsumers.clear();
        return this;
    }

    /** Attaches {@code consumer} and returns it, so its settings can be chained. */
    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        if (!mConsumers.contains(consumer)) {
            consumer.onAttachToWrapper(this);
            mConsumers.add(consumer);
        }
        return consumer;
    }

    void removeConsumer(SwipeConsumer consumer) {
        mConsumers.remove(consumer);
        if (mActive == consumer) {
            mActive = null;
        }
    }

    /** A copy of the attached consumers. */
    public List<SwipeConsumer> getAllConsumers() {
        return new ArrayList<>(mConsumers);
    }

    private boolean tryStartDrag(float dx, float dy) {
        for (SwipeConsumer consumer : mConsumers) {
            int direction = consumer.acceptDirection(mDownX, mDownY, dx, dy, mTouchSlop);
            if (direction != SwipeConsumer.DIRECTION_NONE) {
                mActive = consumer;
                consumer.beginDrag(direction);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        }
        return false;
    }

    private void track(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void endTracking() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                mActive = null;
                endTracking();
                track(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                if (mActive == null && tryStartDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mActive == null) {
                    endTracking();
                }
                break;
            default:
                break;
        }
        return mActive != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                return !mConsumers.isEmpty();
            case MotionEvent.ACTION_MOVE:
                if (mActive == null && !tryStartDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                    return !mConsumers.isEmpty();
                }
                mActive.dragBy(ev.getX() - mLastX, ev.getY() - mLastY);
                mLastX = ev.getX();
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mActive != null) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mActive.release(mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity());
                    mActive = null;
                }
                endTracking();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** True when a view under (x, y) in {@code view} can still scroll in {@code direction}. */
    boolean canChildScroll(boolean horizontal, int direction, float x, float y) {
        return mContentView != null && canScroll(mContentView, horizontal, direction,
                x - mContentView.getLeft() - mContentView.getTranslationX(),
                y - mContentView.getTop() - mContentView.getTranslationY());
    }

    private static boolean canScroll(View view, boolean horizontal, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x > view.getWidth() || y > view.getHeight()) {
            return false;
        }
        if (horizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (canScroll(child, horizontal, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (SwipeConsumer consumer : mConsumers) {
            consumer.drawOverlay(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (SwipeConsumer consumer : new ArrayList<>(mConsumers)) {
            consumer.onWrapperDetachedFromWindow();
        }
    }
}
