package com.jalvadex.app.mrjx.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalvadex.app.mrjx.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * The bounce effect shared by the horizontal and vertical decorators. It listens to the view's
 * touches: once the view's own scrolling stands at an end and the finger keeps pulling that way,
 * the view follows the finger at half speed instead of scrolling; on release it springs back.
 * Positions are read from raw screen coordinates, because the view itself moves during the drag.
 */
public abstract class OverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {

    /**
     * The content moves this fraction of the finger's travel while over-scrolled.
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final int BOUNCE_BACK_DURATION = 300;

    protected final IOverScrollDecoratorAdapter mAdapter;
    private final boolean mHorizontal;
    private int mState = STATE_IDLE;
    private float mLastPos;
    private boolean mHasLastPos;
    private float mOffset;
    private ValueAnimator mBounceBack;
    private StateListener mStateListener;
    private UpdateListener mUpdateListener;

    protected OverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, boolean horizontal) {
        mAdapter = adapter;
        mHorizontal = horizontal;
        View view = adapter.getView();
        // The bounce replaces the platform's edge glow.
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return mAdapter.getView();
    }

    @Override
    public void setOverScrollStateListener(StateListener listener) {
        mStateListener = listener;
    }

    @Override
    public void setOverScrollUpdateListener(UpdateListener listener) {
        mUpdateListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastPos = rawPos(event);
                mHasLastPos = true;
                if (mState == STATE_BOUNCE_BACK) {
                    // Catching the content mid-bounce continues the drag from where it is.
                    cancelBounceBack();
                    setState(mOffset > 0 ? STATE_DRAG_START_SIDE : mOffset < 0 ? STATE_DRAG_END_SIDE : STATE_IDLE);
                }
                return false;
            case MotionEvent.ACTION_MOVE: {
                float pos = rawPos(event);
                if (!mHasLastPos) {
                    mLastPos = pos;
                    mHasLastPos = true;
                    return false;
                }
                float delta = pos - mLastPos;
                mLastPos = pos;
                if (mState == STATE_IDLE) {
                    if (delta > 0 && mAdapter.isInAbsoluteStart()) {
                        setState(STATE_DRAG_START_SIDE);
                    } else if (delta < 0 && mAdapter.isInAbsoluteEnd()) {
                        setState(STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                float offset = mOffset + delta * DRAG_RATIO;
                // Pushing back past the resting place ends the over-scroll; the view scrolls
                // normally from the next move on.
                if ((mState == STATE_DRAG_START_SIDE && offset <= 0) || (mState == STATE_DRAG_END_SIDE && offset >= 0)) {
                    translate(0);
                    setState(STATE_IDLE);
                    return true;
                }
                translate(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHasLastPos = false;
                if (mState == STATE_DRAG_START_SIDE || mState == STATE_DRAG_END_SIDE) {
                    bounceBack();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private float rawPos(MotionEvent event) {
        return mHorizontal ? event.getRawX() : event.getRawY();
    }

    private void translate(float offset) {
        mOffset = offset;
        View view = getView();
        if (mHorizontal) {
            view.setTranslationX(offset);
        } else {
            view.setTranslationY(offset);
        }
        if (mUpdateListener != null) {
            mUpdateListener.onOverScrollUpdate(this, mState, offset);
        }
    }

    private void setState(int state) {
        int old = mState;
        mState = state;
        if (old != state && mStateListener != null) {
            mStateListener.onOverScrollStateChange(this, old, state);
        }
    }

    private void bounceBack() {
        setState(STATE_BOUNCE_BACK);
        mBounceBack = ValueAnimator.ofFloat(mOffset, 0f);
        mBounceBack.setDuration(BOUNCE_BACK_DURATION);
        mBounceBack.setInterpolator(new DecelerateInterpolator());
        mBounceBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translate((Float) animation.getAnimatedValue());
            }
        });
        mBounceBack.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    mBounceBack = null;
                    setState(STATE_IDLE);
                }
            }
        });
        mBounceBack.start();
    }

    private void cancelBounceBack() {
        if (mBounceBack != null) {
            mBounceBack.cancel();
            mBounceBack = null;
        }
    }

    @Override
    public void detach() {
        cancelBounceBack();
        View view = getView();
        view.setOnTouchListener(null);
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        translate(0);
        setState(STATE_IDLE);
    }
}
