// Replacement for the com.aspsine.irecyclerview library (not served by any registry): what a swipe menu click refers to.
package com.aspsine.irecyclerview.swipe;

/** The side, the button index and the row's item position of a menu click. */
public class SwipeMenuBridge {

    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;
    private final SwipeMenuLayout mLayout;

    SwipeMenuBridge(int direction, int position, int adapterPosition, SwipeMenuLayout layout) {
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
        mLayout = layout;
    }

    /** Slides the row's menu shut. */
    public void closeMenu() {
        mLayout.smoothClose();
    }

    /** {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}. */
    public int getDirection() {
        return mDirection;
    }

    /** Index of the button within its menu. */
    public int getPosition() {
        return mPosition;
    }

    /** Index of the row's item in the adapter's list. */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }
}
