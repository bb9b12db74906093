/*
 * Adapts the RxJava Function so subclasses implement action, which cannot throw checked
 * exceptions.
 */
package com.jalvadex.baserx;

import io.reactivex.rxjava3.functions.Function;

public abstract class RxFunc<T,R> implements Function<T,R> {

    @Override
    public R apply(T t) throws Throwable {
        return action(t);
    }

    public abstract R action(T t);
}
