/*
 * Adapts the RxJava Consumer so subclasses implement cusmer instead of accept.
 */
package com.jalvadex.baserx;

import io.reactivex.rxjava3.functions.Consumer;

public abstract class RxCusmer<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Throwable {
        cusmer(t);
    }

    public abstract void cusmer(T data);
}
