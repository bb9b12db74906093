/*
 * A single-method callback: callers invoke destory(), and each implementer decides what that does.
 */
package com.jalvadex.app.mrjx.callback;

public interface IDestory {

    void destory();
}
