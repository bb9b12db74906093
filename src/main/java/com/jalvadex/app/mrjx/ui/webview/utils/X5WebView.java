package com.jalvadex.app.mrjx.ui.webview.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The browser pages' web view: Tencent's X5 WebView, which falls back to the system kernel when
 * the X5 core is not loaded. The pages configure settings and clients themselves.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
