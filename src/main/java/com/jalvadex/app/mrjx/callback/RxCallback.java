/*
 * A generic result callback where onError gets a message and onNext gets the whole BaseRespose
 * wrapping a T.
 */
package com.jalvadex.app.mrjx.callback;

import com.jalvadex.basebean.BaseRespose;

public interface RxCallback<T> {
    void onError(String msg);

    void onNext(BaseRespose<T> baseRespose);
}
