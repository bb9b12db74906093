/*
 * One-method callback carrying a single boolean show flag to its implementer.
 */
package com.jalvadex.app.mrjx.callback.lj;

/**
 * 本地劵显示切换按钮
 */
public interface ILJShowCallback {
    void showStatus(boolean show);
}
