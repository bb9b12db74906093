/*
 * Loads two independent paged lists filtered by library and a discount range: coupons through
 * listCoupons and goods through listGoods. Coupon results and their failures are delivered to the
 * view's listSKU callback, while goods go to its listGoods callback. Each method has its own error
 * helper building a '-10000' response, so a failure lands on the same callback its success would
 * have used. Both subscriptions are disposed at ON_DESTROY of mLifecycle and skip the view when
 * getView() is null.
 */
package com.jalvadex.app.mrjx.ui.guide.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NewGiftCoupon;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftQuanContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class NewGiftQuanPresenter extends NewGiftQuanContact.Presenter {

    @Override
    public void listCoupons(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int pageNo, Integer pageSize) {
        if (mModel == null) {
            error("网络错误");
            return;
        }
        mModel.listCoupons(sessionId, libId, discountStart, discountEnd, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<NewGiftCoupon>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<NewGiftCoupon>> respose) {
                        if (getView() != null) {
                            // Coupon responses are delivered through listSKU, not through a
                            // callback named after coupons.
                            getView().listSKU(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        error(message);
                    }
                });
    }

    @Override
    public void listGoods(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int pageNo, Integer pageSize) {
        if (mModel == null) {
            errorGoods("网络错误");
            return;
        }
        mModel.listGoods(sessionId, libId, discountStart, discountEnd, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (getView() != null) {
                            getView().listGoods(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        errorGoods(message);
                    }
                });
    }

    /**
     * Coupon failures go to listSKU to match the success path of listCoupons; goods failures use
     * errorGoods instead.
     */
    private void error(String message) {
        if (getView() != null) {
            getView().listSKU(new BaseRespose<>("-10000", message));
        }
    }

    /**
     * Called only from listGoods, for both the missing-model case and stream errors.
     */
    private void errorGoods(String message) {
        if (getView() != null) {
            getView().listGoods(new BaseRespose<>("-10000", message));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
