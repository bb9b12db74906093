/*
 * Adapts the AndroidX Consumer callback so subclasses only implement _onNext.
 */
package com.jalvadex.baserx;

import androidx.core.util.Consumer;

public abstract class RxBaseSubscriber<T>  implements Consumer<T> {
    @Override
    public void accept(T t) {
       _onNext(t);
    }

    protected abstract void _onNext(T t);
}
