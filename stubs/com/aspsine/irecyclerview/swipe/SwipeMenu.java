// Replacement for the com.aspsine.irecyclerview library (not served by any registry): the buttons on one side of a swiped row.
package com.aspsine.irecyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** Filled by a SwipeMenuCreator for the left or the right side of a row. */
public class SwipeMenu {

    private final int mDirection;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    SwipeMenu(int direction) {
        mDirection = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    int getDirection() {
        return mDirection;
    }
}
