/*
 * A dialog callback whose handle receives an action name; DEL and REPLY are the labels it defines.
 */
package com.jalvadex.app.mrjx.callback.dialog;

/**
 * 操作回调
 */
public interface ICommentHandleCallback extends IDCallback {
    String DEL = "删除";
    String REPLY = "回复";

    void handle(String name);
}
