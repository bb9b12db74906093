/*
 * Loads data for the search view: categories, search history, banners and a hot board, and clears
 * history on request. Each method makes one model request, ties it to mLifecycle so it ends at
 * ON_DESTROY, and sends the result to the matching view callback when a view is attached. Failures
 * are reported in two ways. categorys, historys and clearHistory pass null to the view, while
 * listBanner and listHotBoard pass a "-9999" response with the error text. listHotBoard uses the
 * same model listBanner request and differs only in which view callback gets the reply.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.contact.SearchNormalContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

/**
 * With no model, every method returns without a view callback, so the view gets neither data nor
 * an error.
 */
public class SearchNormalPresenter extends SearchNormalContact.Presenter {


    /**
     * On failure the view receives null and the error message is dropped, so null is the only
     * failure signal here.
     */
    @Override
    public void categorys(String sessionId, Boolean isRecommend) {
        if (null == mModel) {
            return;
        }
        // sessionId and isRecommend reach the model exactly as given; nulls are not filtered here.
        mModel.categorys(sessionId, isRecommend)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListCategorys>>() {
                               @Override
                               protected void _onNext(List<ListCategorys> data) {
                                   if (getView() != null) {
                                       getView().categorys(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().categorys(null);
                                   }
                               }
                           }
                );
    }

    /**
     * The view receives the model's list of history strings, or null on failure, so it has to
     * handle both.
     */
    @Override
    public void historys() {
        if (null == mModel) {
            return;
        }
        mModel.historys()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<String>>() {
                               @Override
                               protected void _onNext(List<String> data) {
                                   if (getView() != null) {
                                       getView().historys(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().historys(null);
                                   }
                               }
                           }
                );
    }

    /**
     * position goes to the model and is also passed back with every reply, on success and on
     * failure, so each reply names the position it answers.
     */
    @Override
    public void listBanner(Integer position, Integer platform, Integer type, Integer version) {
        if (null == mModel) {
            return;
        }
        mModel.listBanner(position, platform, type, version)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Banner>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<Banner>> data) {
                                   if (getView() != null) {
                                       getView().listBanner(data, position);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().listBanner(new BaseRespose<List<Banner>>("-9999", msg), position);
                                   }
                               }
                           }
                );
    }


    /**
     * On success the view gets the model's String reply. On failure it gets null, which is how a
     * failed clear shows up.
     */
    @Override
    public void clearHistory() {
        if (null == mModel) {
            return;
        }
        mModel.clearHistory()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {
                               @Override
                               protected void _onNext(String data) {
                                   if (getView() != null) {
                                       getView().clearHistorys(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().clearHistorys(null);
                                   }
                               }
                           }
                );
    }

    /**
     * Uses the same model call and arguments as listBanner; only the view callback differs. A hot
     * board and a banner requested with equal values therefore get the same data.
     */
    @Override
    public void listHotBoard(Integer position, Integer platform, Integer type, Integer version) {
        if (null == mModel) {
            return;
        }
        // Like listBanner, this errors with code "-9999" and echoes position.
        mModel.listBanner(position, platform, type, version)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Banner>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<Banner>> data) {
                                   if (getView() != null) {
                                       getView().listHotBoard(data, position);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().listHotBoard(new BaseRespose<List<Banner>>("-9999", msg), position);
                                   }
                               }
                           }
                );
    }
}
