// Replacement for the com.aspsine.irecyclerview library (not served by any registry): click on a swipe menu button.
package com.aspsine.irecyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
