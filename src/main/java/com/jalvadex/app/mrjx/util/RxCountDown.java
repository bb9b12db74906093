/*
 * Emits a rising count once per second, starting at once, on the Android main thread: the first
 * value is time (negatives clamped to 0) and each tick adds one.
 */
package com.jalvadex.app.mrjx.util;

import com.jalvadex.baserx.RxFunc;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxCountDown {
    public static Observable<Integer> countdown(int time, int total) {
        if (time <= 0) {
            time = 0;
        }
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RxFunc<Long, Integer>() {
                    @Override
                    public Integer action(Long increaseTime) {
                        return countTime + increaseTime.intValue();
                    }
                })
                .take(total);
    }

}
