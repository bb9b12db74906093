package com.jalvadex.baserx;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success consumer of a request: each item goes to _onNext. Errors are handled by the
 * error consumer passed next to it (usually an RxThrowable).
 */
public abstract class RxSubscriber<T> implements Consumer<T> {

    @Override
    public void accept(T t) {
        _onNext(t);
    }

    protected abstract void _onNext(T t);
}
