/*
 * Callback invoked with a string tag when a JavaScript function is called.
 */
package com.jalvadex.app.mrjx.ui.webview.utils;

public interface WebViewJavaScriptFuncation {
    void onJsFunctionCalled(String tag);
}
