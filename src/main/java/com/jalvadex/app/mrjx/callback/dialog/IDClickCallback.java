/*
 * A dialog click callback whose onClick gets an int, defined as SURE for 0 and BACKPRESSED for 1.
 */
package com.jalvadex.app.mrjx.callback.dialog;

/**
 * 单纯的点击
 */
public interface IDClickCallback extends IDCallback {
    int SURE = 0;
    int BACKPRESSED = 1;

    void onClick(int which);
}
