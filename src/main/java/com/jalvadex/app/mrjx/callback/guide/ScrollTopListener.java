/*
 * Callback that receives a scroll step dy and an absDistance float.
 */
package com.jalvadex.app.mrjx.callback.guide;

/**
 * 顶部导航
 */
public interface ScrollTopListener {
    void scroll(int dy, float absDistance);
}
