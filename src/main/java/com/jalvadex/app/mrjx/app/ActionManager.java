/*
 * Groups teardown calls for the shared action helpers so a screen can reset them in one call.
 * onAllDestory calls onDestory on all five helpers. onNormalDestry calls it on only three, leaving
 * SnappedUpAlertAction and SubscribeAction in place.
 */
package com.jalvadex.app.mrjx.app;

import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.SnappedUpAlertAction;
import com.jalvadex.app.mrjx.utils.action.SubscribeAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;

public class ActionManager {

    /**
     * 销毁所有动作
     */
    public static void onAllDestory() {
        LoveAction.onDestory();
        ShareAction.onDestory();
        SnappedUpAlertAction.onDestory();
        SubscribeAction.onDestory();
        WebViewAction.onDestory();
    }

    /**
     * 销毁一般动作
     */
    public static void onNormalDestry() {
        LoveAction.onDestory();
        ShareAction.onDestory();
        WebViewAction.onDestory();
    }
}
