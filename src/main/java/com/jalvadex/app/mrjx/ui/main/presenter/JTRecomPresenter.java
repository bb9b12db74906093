/*
 * Loads the paged home recommendation list and delivers every outcome to the view's listHomeSkus.
 * For page 1 it also fetches a banner and merges it in as the first list item; later pages fetch
 * only the list. Failures are turned into a response with code "-10000" and the error message, so
 * the view handles success and failure through the same method.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.ui.main.contract.JTRecomContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class JTRecomPresenter extends JTRecomContract.Presenter {
    @Override
    public void listHomeSkus(String sessionId, int page, Integer pageSize) {
        // Only page 1 exactly gets the banner, so it appears once, at the top of the first page.
        if (page == 1) {
            // zip needs both requests to succeed: a failed banner request also drops the list and
            // ends in error(msg).
            Observable.zip(
                    mModel.listBanner(3, 1),
                    mModel.listHomeSkus(sessionId, page, pageSize),
                    new BiFunction<BaseRespose<JTRecom>, BaseRespose<List<JTRecom>>, BaseRespose<List<JTRecom>>>() {

                        @Override
                        public BaseRespose<List<JTRecom>> apply(BaseRespose<JTRecom> banner, BaseRespose<List<JTRecom>> recom) throws Throwable {
                            // The whole banner response object is inserted as one list element,
                            // and only when its banners list is non-empty.
                            JTRecom banners = null;
                            if (null != banner
                                    && null != banner.data
                                    && null != banner.data.banners
                                    && banner.data.banners.size() > 0) {
                                banners = banner.data;
                            }
                            // Returning null from the combiner ends the stream with an error in
                            // RxJava 3, so the view receives the "-10000" response rather than
                            // null.
                            if (null == recom) {
                                return null;
                            }
                            // Only a "0" response gets an empty list for null data; with any other
                            // code and null data the banner is not merged.
                            if (TextUtils.equals(recom.code, "0")) {
                                if (null == recom.data) {
                                    recom.data = new ArrayList<>();
                                }
                            }
                            // Example: code "0" with data [a, b] becomes [banner, a, b]. An empty
                            // list becomes [banner] with code set to "0", which also turns a
                            // non-"0" response with empty data into a success.
                            if (banners != null && null != recom.data) {
                                if (recom.data.isEmpty()) {
                                    recom.code = "0";
                                    recom.data.add(banners);
                                } else {
                                    recom.data.add(0, banners);
                                }
                            }
                            return recom;
                        }
                    }).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<List<JTRecom>>>() {
                           @Override
                           protected void _onNext(BaseRespose<List<JTRecom>> listBaseRespose) {
                               if (null != getView()) {
                                   getView().listHomeSkus(listBaseRespose);
                               }
                           }
                       },
                    new RxThrowable() {
                        @Override
                        public void _onError(String msg) {
                            error(msg);
                        }
                    });
        } else {
            // Pages after the first go straight to the view without a banner request.
            mModel.listHomeSkus(sessionId, page, pageSize)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespose<List<JTRecom>>>() {
                                   @Override
                                   protected void _onNext(BaseRespose<List<JTRecom>> listBaseRespose) {
                                       if (null != getView()) {
                                           getView().listHomeSkus(listBaseRespose);
                                       }
                                   }
                               },
                            new RxThrowable() {
                                @Override
                                public void _onError(String msg) {
                                    error(msg);
                                }
                            });
        }
    }

    /**
     * Builds a response from the code "-10000" and the message; nothing happens once the view is
     * gone.
     */
    private void error(String msg) {
        if (null != getView()) {
            getView().listHomeSkus(new BaseRespose<>("-10000", msg));
        }
    }
}
