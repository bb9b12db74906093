/*
 * Loads the free-shop category screen by zipping several mModel requests into one step, and tracks
 * how far the app bar has collapsed. requestAll combines the categories, the page of goods for
 * catId and the virtual users, and hands all three responses to the view together once each
 * request has produced a result. initAppLayout turns the app bar's vertical offset into a ratio
 * capped at 1 and reports it to the view on every offset change.
 */
package com.jalvadex.app.mrjx.ui.free.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeshopCats;
import com.jalvadex.app.mrjx.bean.vo.HomeGoods;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.ui.free.contract.FreeCategoryContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class FreeCategoryPresenter extends FreeCategoryContact.Presenter {
    public void freeTags(String token, Integer catId, int page, int pageSize) {
        Observable<BaseRespose<List<Goods>>> goodsEb = mModel.maintainCatSkus(token, catId, page, pageSize);
        Observable<BaseRespose<List<FreeshopCats>>> freeshopCatsEb = mModel.freeshopCats();
        Observable<HomeGoods> combination = Observable.zip(goodsEb, freeshopCatsEb, new BiFunction<BaseRespose<List<Goods>>, BaseRespose<List<FreeshopCats>>, HomeGoods>() {
            @Override
            public HomeGoods apply(BaseRespose<List<Goods>> listBaseRespose, BaseRespose<List<FreeshopCats>> listBaseRespose2) throws Throwable {
                return new HomeGoods();
            }
        });
        combination.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<HomeGoods>() {
                    @Override
                    protected void _onNext(HomeGoods homeGoods) {
                        if (getView() == null) return;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                    }
                });
    }

    public void virtualUsers() {
        mModel.virtualUsers()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<VirtualUser>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<VirtualUser>> respose) {
                        if (getView() == null) return;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                    }
                });
    }

    @Override
    public void requestAll(String token, Integer catId, int page, int pageSize) {
        Observable<BaseRespose<List<FreeshopCats>>> freeshopCatsEb = mModel.freeshopCats();
        Observable<BaseRespose<List<Goods>>> goodsEb = mModel.maintainCatSkus(token, catId, page, pageSize);
        Observable<BaseRespose<List<VirtualUser>>> virtualUserEb = mModel.virtualUsers();

        // zip waits for one result from each of the three sources and pairs them in order; if any
        // source errors, the whole combination fails and the view is not called.
        Observable<HomeGoods> combination = Observable.zip(freeshopCatsEb, goodsEb, virtualUserEb, new Function3<BaseRespose<List<FreeshopCats>>, BaseRespose<List<Goods>>, BaseRespose<List<VirtualUser>>, HomeGoods>() {
            @Override
            public HomeGoods apply(BaseRespose<List<FreeshopCats>> listBaseRespose, BaseRespose<List<Goods>> listBaseRespose2, BaseRespose<List<VirtualUser>> result) throws Throwable {
                // The view receives the three responses from inside the zip function, so this call
                // runs on the thread that delivers the last of the three results, not on the
                // scheduler set by observeOn below.
                if (getView() != null) {
                    getView().requestAll(listBaseRespose, listBaseRespose2, result);
                }
                // The returned HomeGoods only completes the zip step; the subscriber's _onNext
                // ignores it.
                return new HomeGoods();
            }
        });
        // subscribeOn(Schedulers.io()) moves the subscription to the three sources onto the io
        // scheduler, and AutoDispose ends it at ON_DESTROY.
        combination.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<HomeGoods>() {
                    @Override
                    protected void _onNext(HomeGoods homeGoods) {
                        if (getView() == null) return;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                    }
                });
    }

    /**
     * 初始化
     */
    @Override
    public void initAppLayout(AppBarLayout appBarLayout) {
        if (appBarLayout == null) return;
        // post defers the listener setup until the AppBarLayout's message queue runs it, after the
        // current layout work.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (appBarLayout == null) return;
                // maxRange is the pixel distance, read from dimen qb_px_120, that the offset is
                // divided by.
                int maxRange = UIUtils.getDimenPixel(com.jalvadex.app.mrjx.R.dimen.qb_px_120);
                // Each call adds another listener and none is removed here, so calling
                // initAppLayout twice reports every offset twice.
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // verticalOffset is zero when the bar is fully expanded and grows more
                        // negative as it collapses, so its absolute value is the distance
                        // scrolled.
                        float ratio = Math.abs(verticalOffset);
                        ratio = MathUtils.division((int) ratio, maxRange);
                        // Offsets past maxRange are clamped, so the view never receives a value
                        // above 1.
                        ratio = Math.min(1, ratio);
                        if (getView() != null) {
                            // This presenter always passes 0 as the second argument.
                            getView().initAppLayout(ratio, 0);
                        }
                    }
                });
            }
        });
    }

}
