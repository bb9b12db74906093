/*
 * Loads paged search results for a gift list, and on the first page puts items fetched per menu in
 * front of them. A request for pageNo 1 goes through listFirstJD, which fetches the menus, then
 * menusV2Impl, which requests one item list per menu and zips them, then listFirstJDImpl, which
 * runs the search and merges both lists into one response. Later pages go straight to listJD.
 * Every outcome reaches the view through listJDComSearch, with failures wrapped by error as a
 * '-10000' response, and all streams are disposed at ON_DESTROY of mLifecycle.
 */
package com.jalvadex.app.mrjx.ui.guide.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.NewGiftNewly;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftNewlyContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class NewGiftNewlyPresenter extends NewGiftNewlyContact.Presenter {

    /**
     * Used for every pageNo other than 1; the model's response is passed on unchanged, so its own
     * code and hasMore reach the view.
     */
    private void listJD(String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize) {
        if (mModel == null) return;
        mModel.listJDComSearch(sessionId, libId, sortName, sort, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<NewGiftNewly>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<NewGiftNewly>> respose) {
                        if (getView() != null) {
                            getView().listJDComSearch(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        error(message);
                    }
                });
    }

    // Merges the menu items in front of the first page of search results
    private void listFirstJDImpl(BaseRespose<List<NewGiftNewly>> resp1, String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize) {
        if (mModel == null) return;
        mModel.listJDComSearch(sessionId, libId, sortName, sort, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<NewGiftNewly>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<NewGiftNewly>> respose) {
                        // The merged response is built fresh: code '0', errmsg 'ok' and hasMore
                        // true are set here whatever the search response carried, and only its
                        // data is kept.
                        BaseRespose respose1 = new BaseRespose();
                        respose1.code = "0";
                        respose1.errmsg = "ok";
                        respose1.hasMore = true;
                        List list = new ArrayList();
                        // Menu items come first, then search results; for example two menu items
                        // and a page of ten results give a list of twelve. A null response or null
                        // data on either side adds nothing.
                        if (resp1 != null && resp1.data != null) list.addAll(resp1.data);
                        if (respose != null && respose.data != null) list.addAll(respose.data);
                        respose1.data = list;
                        if (getView() != null) {
                            getView().listJDComSearch(respose1);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        // If the search fails, the menu items already fetched are dropped and only
                        // the error reaches the view.
                        error(message);
                    }
                });
    }

    private void menusV2Impl(List<ListMenu> data, String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize) {
        if (mModel == null) return;
        // One request per menu, using UserConstant.getSessionIdNull() rather than the sessionId
        // argument, and page 1 with size 10 whatever pageNo and pageSize were passed.
        ArrayList<Observable<NewGiftNewly>> observables = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (ListMenu v : data) {
                Observable<NewGiftNewly> observable = mModel.listMenuNet(UserConstant.getSessionIdNull(), v, 1, 10);
                observables.add(observable);
            }
        }
        // zip over no sources completes without emitting, so load the search results directly
        if (observables.isEmpty()) {
            listFirstJDImpl(null, sessionId, libId, sortName, sort, pageNo, pageSize);
            return;
        }
        // zip waits for one emission from every menu request and combines them by position; if any
        // menu request fails, the whole zip fails and the error handler below takes over.
        Observable.zip(observables, new Function<Object[], BaseRespose<List<NewGiftNewly>>>() {
            @Override
            public BaseRespose<List<NewGiftNewly>> apply(Object[] objects) {
                BaseRespose baseRespose = new BaseRespose();
                List<NewGiftNewly> list = new ArrayList();
                if (objects != null && objects.length > 0) {
                    for (Object v : objects) {
                        // Values that are null or not NewGiftNewly are skipped; the rest keep menu
                        // order.
                        if (v != null && v instanceof NewGiftNewly) {
                            list.add((NewGiftNewly) v);
                        }
                    }
                }
                baseRespose.data = list;
                return baseRespose;
            }
        }).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
          .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // Each zipped result starts its own search, so menu items reach the view only
                // together with the first page of results.
                listFirstJDImpl((BaseRespose<List<NewGiftNewly>>) obj, sessionId, libId, sortName, sort, pageNo, pageSize);
            }
        }, new RxCusmer<Throwable>() {
            @Override
            public void cusmer(Throwable obj) {
                // A failed menu request is not reported; the first page is loaded without menu
                // items instead.
                listFirstJDImpl(null, sessionId, libId, sortName, sort, pageNo, pageSize);
            }
        });
    }

    /**
     * Failure to fetch the menu list itself, unlike a failed per-menu request, is reported to the
     * view as an error and no search is made.
     */
    private void listFirstJD(String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize) {
        if (mModel == null) return;
        mModel.menusV2()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListMenu>>() {
                    @Override
                    protected void _onNext(List<ListMenu> listMenus) {
                        menusV2Impl(listMenus, sessionId, libId, sortName, sort, pageNo, pageSize);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        error(message);
                    }
                });
    }

    @Override
    public void listJDComSearch(String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize) {
        if (mModel == null) {
            error("网络错误");
            return;
        }
        if (pageNo == 1) {
            listFirstJD(sessionId, libId, sortName, sort, pageNo, pageSize);
        } else {
            listJD(sessionId, libId, sortName, sort, pageNo, pageSize);
        }
    }

    /**
     * Wraps a message in a '-10000' response for listJDComSearch, the single view callback for
     * success and failure alike.
     */
    private void error(String message) {
        if (getView() != null) {
            getView().listJDComSearch(new BaseRespose<>("-10000", message));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
