/*
 * A dialog callback that passes one type string back through content.
 */
package com.jalvadex.app.mrjx.callback.dialog;

public interface IClipBoardContentCallback extends IDCallback{
    void content(String type);
}
