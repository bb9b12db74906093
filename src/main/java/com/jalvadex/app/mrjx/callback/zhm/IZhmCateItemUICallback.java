/*
 * Argument-free callback telling the implementer to refresh its views.
 */
package com.jalvadex.app.mrjx.callback.zhm;

public interface IZhmCateItemUICallback {
    void updateUI();
}
