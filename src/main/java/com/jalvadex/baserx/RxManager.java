package com.jalvadex.baserx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理单个页面的RxBus事件和Rx订阅：on注册事件，post发送事件，add保存订阅，onDestory统一释放
 */
public class RxManager {
    public RxBus mRxBus = RxBus.getInstance();
    /**
     * Every on() call is kept with its tag, so clear() unregisters each of them from the bus.
     */
    private final List<Object[]> mObservables = new ArrayList<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * RxBus注入监听。事件在主线程回调；回调抛出的异常只打印，之后该监听不再接收事件。
     */
    public <T> void on(String eventName, Consumer<T> action) {
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.add(new Object[]{eventName, observable});
        mCompositeDisposable.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 单纯的Observables 和 Subscribers管理
     */
    public void add(Disposable m) {
        mCompositeDisposable.add(m);
    }

    /**
     * 发送rxbus事件
     */
    public void post(String tag, Object content) {
        mRxBus.post(tag, content);
    }

    /**
     * Disposes every subscription and unregisters every event; the manager can be used again.
     */
    public void clear() {
        mCompositeDisposable.clear();
        for (Object[] entry : mObservables) {
            mRxBus.unregister(entry[0], (Observable<?>) entry[1]);
        }
        mObservables.clear();
    }

    /**
     * 单个presenter生命周期结束，取消订阅和所有rxbus观察
     */
    public void onDestory() {
        clear();
    }
}
