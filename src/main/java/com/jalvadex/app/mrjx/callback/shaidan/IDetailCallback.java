/*
 * Generic callback that passes a single value of type T to detail.
 */
package com.jalvadex.app.mrjx.callback.shaidan;

public interface IDetailCallback<T> {
    void detail(T t);
}
