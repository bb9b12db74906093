/*
 * Registers a JPush message receiver that keeps every inherited callback unchanged.
 */
package com.jalvadex.app.mrjx.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class JTReceiver extends JPushMessageReceiver {
}
