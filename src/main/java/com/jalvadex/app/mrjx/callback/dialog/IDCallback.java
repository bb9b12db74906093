package com.jalvadex.app.mrjx.callback.dialog;

/**
 * 对话框的回调
 * 相同标志
 */

public interface IDCallback {

}
