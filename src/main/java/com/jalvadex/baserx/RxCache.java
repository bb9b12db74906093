/*
 * Wraps a network Observable so each value it emits is written to ACache under cacheKey with
 * expireTime. When saveCache is false, the cached value, if there is one, is emitted first on the
 * main thread, and the source follows through concat. When saveCache is true, only the source is
 * returned: the cache is written but not read.
 */
package com.jalvadex.baserx;

import android.content.Context;

import com.jalvadex.commonutils.ACache;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;

public class RxCache {
    public static <T> Observable<T> load(final Context context, final String cacheKey
            , final int expireTime, Observable<T> source, boolean saveCache) {


        Observable<T> cache = Observable.create(new ObservableOnSubscribe<T>() {

            @Override
            public void subscribe(ObservableEmitter<T> e) throws Throwable {
                T cache = (T) ACache.get(context).getAsObject(cacheKey);
                if (cache != null) {
                    e.onNext(cache);
                }
                // Completing, on a hit or a miss, lets concat move on to source.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        source = source.map(new RxFunc<T, T>() {
            @Override
            public T action(T t) {
                // Each emitted value must be Serializable, or this cast throws and the stream
                // errors.
                ACache.get(context).put(cacheKey, (Serializable) t, expireTime);
                return t;
            }
        });

        if (saveCache) {
            return source;
        } else {
            return Observable.concat(cache, source);
        }
    }
}
