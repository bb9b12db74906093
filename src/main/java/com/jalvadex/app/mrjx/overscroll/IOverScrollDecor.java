package com.jalvadex.app.mrjx.overscroll;

import android.view.View;

/**
 * An over-scroll effect attached to a scrolling view. Dragging past either end pulls the view's
 * content along; letting go springs it back.
 */
public interface IOverScrollDecor {

    int STATE_IDLE = 0;
    int STATE_DRAG_START_SIDE = 1;
    int STATE_DRAG_END_SIDE = 2;
    int STATE_BOUNCE_BACK = 3;

    View getView();

    /**
     * Null removes the listener.
     */
    void setOverScrollStateListener(StateListener listener);

    /**
     * Null removes the listener.
     */
    void setOverScrollUpdateListener(UpdateListener listener);

    /**
     * Removes the effect from the view and puts the content back in place.
     */
    void detach();

    interface StateListener {
        void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
    }

    interface UpdateListener {
        /**
         * offset is the current displacement in pixels: positive at the start side, negative at
         * the end side.
         */
        void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
    }
}
