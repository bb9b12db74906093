// Replacement for the SmartSwipe library com.billy.android.swipe (not served by any registry): moves a wrapper's content in the enabled directions and reports the progress.
package com.billy.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewConfiguration;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe behaviour attached to a {@link SmartSwipeWrapper}. The content follows the finger in the
 * accepted direction (left = dragged to the right, top = dragged down, ...). On release it opens
 * fully when dragged past half its size or flung outwards, otherwise it slides back. Settings
 * return this consumer so they can be chained; {@link #as(Class)} gives it back as another type.
 */
public class SwipeConsumer {

    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 4;
    public static final int DIRECTION_BOTTOM = 8;
    public static final int DIRECTION_ALL = DIRECTION_LEFT | DIRECTION_RIGHT | DIRECTION_TOP | DIRECTION_BOTTOM;

    protected SmartSwipeWrapper mWrapper;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private int mEnabledDirections;
    private int mLockedDirections;
    private boolean mAutoCloseOnWrapperDetached;
    private int mMaxSettleDuration = 400;
    private float mSensitivity = 1f;
    /** Start area from the swiped edge in px; 0 means anywhere; -1 means 20dp once attached. */
    private int mEdgeSize = -1;
    /** Movement of the layer beneath relative to the content; this replacement draws no such layer. */
    protected float mRelativeMoveFactor = 0.5f;
    private int mShadowColor = 0x80000000;
    private int mShadowSize;
    private int mScrimColor = Color.TRANSPARENT;
    private final Paint mScrimPaint = new Paint();

    private int mDirection = DIRECTION_NONE;
    private int mOffset;
    private ValueAnimator mSettle;

    void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
        if (mEdgeSize < 0) {
            mEdgeSize = (int) (20 * wrapper.getResources().getDisplayMetrics().density);
        }
    }

    /** Moves the content back and leaves the wrapper. */
    public void onDetachFromWrapper() {
        close();
        SmartSwipeWrapper wrapper = mWrapper;
        mWrapper = null;
        if (wrapper != null) {
            wrapper.removeConsumer(this);
        }
    }

    void onWrapperDetachedFromWindow() {
        if (mAutoCloseOnWrapperDetached) {
            close();
        }
    }

    // ------------------------------------------------------------------ settings

    public SwipeConsumer enableDirection(int direction) {
        mEnabledDirections |= direction;
        return this;
    }

    public SwipeConsumer enableLeft() {
        return enableDirection(DIRECTION_LEFT);
    }

    public SwipeConsumer enableTop() {
        return enableDirection(DIRECTION_TOP);
    }

    public boolean isTopEnable() {
        return (mEnabledDirections & DIRECTION_TOP) != 0;
    }

    /** Touch drags stop starting; a programmatic open still works. */
    public SwipeConsumer lockAllDirections() {
        mLockedDirections = DIRECTION_ALL;
        return this;
    }

    public SwipeConsumer unlockAllDirections() {
        mLockedDirections = DIRECTION_NONE;
        return this;
    }

    public SwipeConsumer setAutoCloseOnWrapperDetachedFromWindow(boolean autoClose) {
        mAutoCloseOnWrapperDetached = autoClose;
        return this;
    }

    /** Longest settle animation in ms (for a full-size move). */
    public SwipeConsumer setMaxSettleDuration(int duration) {
        mMaxSettleDuration = duration;
        return this;
    }

    /** 0..1: a higher value starts a swipe after a shorter drag. */
    public SwipeConsumer setSensitivity(float sensitivity) {
        mSensitivity = sensitivity;
        return this;
    }

    /** How far from the swiped edge a drag may start, in px; 0 allows the whole area. */
    public SwipeConsumer setEdgeSize(int size) {
        mEdgeSize = size;
        return this;
    }

    public SwipeConsumer setRelativeMoveFactor(float factor) {
        mRelativeMoveFactor = factor;
        return this;
    }

    /** Colour of the shadow drawn along the content's moving edge. */
    public SwipeConsumer setShadowColor(int color) {
        mShadowColor = color;
        return this;
    }

    public SwipeConsumer setShadowSize(int size) {
        mShadowSize = size;
        return this;
    }

    /** Colour laid over the uncovered area, fading out as the content opens. */
    public SwipeConsumer setScrimColor(int color) {
        mScrimColor = color;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends SwipeConsumer> T as(Class<T> clazz) {
        return (T) this;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        return this;
    }

    public SwipeConsumer removeListener(SwipeListener listener) {
        mListeners.remove(listener);
        return this;
    }

    public SwipeConsumer removeAllListeners() {
        mListeners.clear();
        return this;
    }

    // ------------------------------------------------------------------ opening and closing

    public void smoothTopOpen() {
        smoothOpen(DIRECTION_TOP);
    }

    public void smoothLeftOpen() {
        smoothOpen(DIRECTION_LEFT);
    }

    /** Slides the content fully out in {@code direction}, then reports it opened. */
    public void smoothOpen(int direction) {
        if (mWrapper == null) {
            return;
        }
        if (mDirection != direction) {
            close();
            mDirection = direction;
        }
        settleTo(size());
    }

    /** Puts the content back at once. */
    public void close() {
        cancelSettle();
        if (mDirection != DIRECTION_NONE) {
            apply(0, false);
            mDirection = DIRECTION_NONE;
        }
    }

    // ------------------------------------------------------------------ dragging (from the wrapper)

    int acceptDirection(float downX, float downY, float dx, float dy, int touchSlop) {
        if (mWrapper == null || mLockedDirections == DIRECTION_ALL || mSettle != null) {
            return DIRECTION_NONE;
        }
        float threshold = touchSlop / Math.max(0.1f, Math.min(1f, mSensitivity));
        int direction;
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > threshold) {
                direction = DIRECTION_LEFT;
            } else if (dx < -threshold) {
                direction = DIRECTION_RIGHT;
            } else {
                return DIRECTION_NONE;
            }
        } else if (dy > threshold) {
            direction = DIRECTION_TOP;
        } else if (dy < -threshold) {
            direction = DIRECTION_BOTTOM;
        } else {
            return DIRECTION_NONE;
        }
        if ((mEnabledDirections & direction) == 0 || (mLockedDirections & direction) != 0
                || !inEdge(direction, downX, downY)) {
            return DIRECTION_NONE;
        }
        boolean horizontal = direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT;
        int scrollDirection = direction == DIRECTION_LEFT || direction == DIRECTION_TOP ? -1 : 1;
        if (mWrapper.canChildScroll(horizontal, scrollDirection, downX, downY)) {
            return DIRECTION_NONE;
        }
        return direction;
    }

    private boolean inEdge(int direction, float x, float y) {
        if (mEdgeSize <= 0) {
            return true;
        }
        switch (direction) {
            case DIRECTION_LEFT:
                return x <= mEdgeSize;
            case DIRECTION_RIGHT:
                return x >= mWrapper.getWidth() - mEdgeSize;
            case DIRECTION_TOP:
                return y <= mEdgeSize;
            default:
                return y >= mWrapper.getHeight() - mEdgeSize;
        }
    }

    void beginDrag(int direction) {
        cancelSettle();
        if (mDirection != direction) {
            apply(0, false);
        }
        mDirection = direction;
    }

    void dragBy(float dx, float dy) {
        float delta;
        switch (mDirection) {
            case DIRECTION_LEFT:
                delta = dx;
                break;
            case DIRECTION_RIGHT:
                delta = -dx;
                break;
            case DIRECTION_TOP:
                delta = dy;
                break;
            default:
                delta = -dy;
                break;
        }
        apply(Math.max(0, Math.min(size(), mOffset + Math.round(delta))), false);
    }

    void release(float xVelocity, float yVelocity) {
        float velocity;
        switch (mDirection) {
            case DIRECTION_LEFT:
                velocity = xVelocity;
                break;
            case DIRECTION_RIGHT:
                velocity = -xVelocity;
                break;
            case DIRECTION_TOP:
                velocity = yVelocity;
                break;
            default:
                velocity = -yVelocity;
                break;
        }
        float fling = ViewConfiguration.get(mWrapper.getContext()).getScaledMinimumFlingVelocity() * 8f;
        boolean open = velocity > fling || (velocity > -fling && mOffset * 2 >= size());
        settleTo(open ? size() : 0);
    }

    // ------------------------------------------------------------------ motion

    private int size() {
        if (mWrapper == null) {
            return 0;
        }
        return mDirection == DIRECTION_LEFT || mDirection == DIRECTION_RIGHT ? mWrapper.getWidth() : mWrapper.getHeight();
    }

    private void cancelSettle() {
        if (mSettle != null) {
            mSettle.removeAllListeners();
            mSettle.cancel();
            mSettle = null;
        }
    }

    private void settleTo(final int target) {
        cancelSettle();
        int size = size();
        if (size <= 0 || mOffset == target) {
            finishSettle(target, size);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(Math.max(50, (long) mMaxSettleDuration * Math.abs(target - mOffset) / size));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Integer) animation.getAnimatedValue(), true);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSettle = null;
                finishSettle(target, size());
            }
        });
        mSettle = animator;
        animator.start();
    }

    private void finishSettle(int target, int size) {
        int direction = mDirection;
        if (target > 0 || size <= 0) {
            onOpened(direction);
        } else {
            mDirection = DIRECTION_NONE;
        }
    }

    /** Tells the listeners the content is fully out. */
    protected void onOpened(int direction) {
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            listener.onSwipeOpened(mWrapper, this, direction);
        }
    }

    private void apply(int offset, boolean settling) {
        mOffset = offset;
        if (mWrapper == null) {
            return;
        }
        View content = mWrapper.getContentView();
        if (content != null) {
            content.setTranslationX(mDirection == DIRECTION_LEFT ? offset : mDirection == DIRECTION_RIGHT ? -offset : 0);
            content.setTranslationY(mDirection == DIRECTION_TOP ? offset : mDirection == DIRECTION_BOTTOM ? -offset : 0);
        }
        mWrapper.invalidate();
        int size = size();
        float progress = size > 0 ? Math.min(1f, offset / (float) size) : 0f;
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            listener.onSwipeProcess(mWrapper, this, mDirection, settling, progress);
        }
    }

    /** Scrim over the uncovered area and shadow along the content's edge. */
    void drawOverlay(Canvas canvas) {
        if (mWrapper == null || mDirection == DIRECTION_NONE || mOffset <= 0) {
            return;
        }
        int w = mWrapper.getWidth();
        int h = mWrapper.getHeight();
        int size = size();
        float progress = size > 0 ? mOffset / (float) size : 1f;
        int left = 0, top = 0, right = w, bottom = h;
        GradientDrawable.Orientation orientation;
        switch (mDirection) {
            case DIRECTION_LEFT:
                right = mOffset;
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case DIRECTION_RIGHT:
                left = w - mOffset;
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case DIRECTION_TOP:
                bottom = mOffset;
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            default:
                top = h - mOffset;
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
        }
        if (Color.alpha(mScrimColor) > 0) {
            mScrimPaint.setColor(mScrimColor);
            mScrimPaint.setAlpha((int) (Color.alpha(mScrimColor) * (1f - progress)));
            canvas.drawRect(left, top, right, bottom, mScrimPaint);
        }
        if (mShadowSize > 0 && Color.alpha(mShadowColor) > 0) {
            GradientDrawable shadow = new GradientDrawable(orientation, new int[]{mShadowColor, Color.TRANSPARENT});
            switch (mDirection) {
                case DIRECTION_LEFT:
                    shadow.setBounds(right - mShadowSize, 0, right, h);
                    break;
                case DIRECTION_RIGHT:
                    shadow.setBounds(left, 0, left + mShadowSize, h);
                    break;
                case DIRECTION_TOP:
                    shadow.setBounds(0, bottom - mShadowSize, w, bottom);
                    break;
                default:
                    shadow.setBounds(0, top, w, top + mShadowSize);
                    break;
            }
            shadow.draw(canvas);
        }
    }
}
