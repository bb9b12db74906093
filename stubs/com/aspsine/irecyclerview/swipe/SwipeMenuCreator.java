// Replacement for the com.aspsine.irecyclerview library (not served by any registry): builds the swipe menus of each row type.
package com.aspsine.irecyclerview.swipe;

/** Called once for each row created; add items to leftMenu and/or rightMenu. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
