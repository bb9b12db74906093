package com.jalvadex.app.mrjx.callback.dialog;

/**
 * 点击回复以后..
 */
public interface IEditTextChangeCallback extends IDCallback{
    /**
     * 评论或是回复
     */
    void txt(String txt);
}
