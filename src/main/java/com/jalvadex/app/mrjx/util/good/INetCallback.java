/*
 * Two no-argument callbacks an implementer supplies: onFinish and onReStart.
 */
package com.jalvadex.app.mrjx.util.good;

public interface INetCallback {
    void onFinish();
    void onReStart();
}
