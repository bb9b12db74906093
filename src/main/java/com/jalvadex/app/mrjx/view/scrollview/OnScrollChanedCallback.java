package com.jalvadex.app.mrjx.view.scrollview;

/**
 * CateHorizontalScrollView 的滚动回调
 */
public interface OnScrollChanedCallback {

    void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * 回弹过度滚动的偏移(像素), 起始端为正, 末端为负, 0表示已回位
     */
    void onOverScroll(int move);
}
