/*
 * A dialog callback that reports a status string; MOBILE, WECHAT and LOGIN are the named values it
 * defines.
 */
package com.jalvadex.app.mrjx.callback.dialog;

public interface IClipBoardLoginCallback extends IDCallback {
    String MOBILE = "mobile";
    String WECHAT = "wechat";
    String LOGIN = "login";

    void status(String type);
}
