/*
 * Loads goods for one category from the source chosen by sp and hands each page to the matching
 * view callback with its page number. For lists sent to listJD, a first page of ten or fewer items
 * triggers a second request for page two. combine then places the first page's items in front of
 * that reply, so the view gets one merged list labelled page two. A missing category is answered
 * with a null response and errors with a response carrying the message; all subscriptions end at
 * ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateItemContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class SearchCateItemPresenter extends SearchCateItemContact.Presenter {
    /**
     * Puts list in front of data's items, changing data.data in place: with data holding [c, d]
     * and list [a, b] the result holds [a, b, c, d]. A null or empty list returns data unchanged,
     * even when data is null; a null data becomes a new response, and null or empty items are
     * replaced by list itself.
     */
    private <T> BaseRespose<List<T>> combine(BaseRespose<List<T>> data, List<T> list) {
        if (list != null && list.size() > 0) {
            if (data == null) {
                data = new BaseRespose<>();
            }
            if (data.data != null && !data.data.isEmpty()) {
                data.data.addAll(0, list);
            } else {
                data.data = list;
            }
        }
        return data;
    }

    @Override
    public void list(ListCategorys category, int pageNo,
                     Integer pageSize, int sp,
                     Boolean withLijin) {
        // sp 2 selects listTB, 1 selects listPDD and any other value listJDAppend; every path uses
        // the session id from UserConstant.getSessionIdNull().
        if (sp == 2) {
            listTB(UserConstant.getSessionIdNull(), category, withLijin, pageNo, pageSize);
        } else if (sp == 1) {
            listPDD(UserConstant.getSessionIdNull(), category, pageNo, pageSize);
        } else {
            // The carried list starts null because there is no earlier page to merge.
            listJDAppend(UserConstant.getSessionIdNull(), category, pageNo, pageSize, null);
        }
    }

    private void listJD(final String sessionId, final ListCategorys category, final int pageNo,
                        final Integer pageSize, final List<Goods> list) {
        // A null category is answered at once with a null response for the requested page.
        if (category == null) {
            getView().listJD(null, pageNo);
            return;
        }
        mModel.listCategory(sessionId, category, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> list1) {
                        if (getView() != null) {
                            // Top-up: a page 1 with 0 to 10 items starts one request for page 2
                            // carrying those items and tells the view nothing yet. The nesting
                            // stops there because the second call has pageNo 2. Null data skips
                            // this and goes straight to the view.
                            if (pageNo == 1) {
                                if (list1.data != null && list1.data.size() <= 10) {
                                    listJD(sessionId, category, 2, pageSize, list1.data);
                                    return;
                                }
                            }
                            // On the page-2 reply the carried items go in front, so 8 items from
                            // page 1 and 20 from page 2 reach the view as 28 items with pageNo 2.
                            list1 = SearchCateItemPresenter.this.combine(list1, list);
                            getView().listJD(list1, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // If the page-2 request fails, the view gets the error for page 2 and
                            // the carried page-1 items are not delivered.
                            getView().listJD(new BaseRespose<>("-10000", msg), pageNo);
                        }
                    }
                });
    }

    private void listJDAppend(final String sessionId, final ListCategorys category, final int pageNo,
                              final Integer pageSize, final List<Goods> list) {
        if (category == null) {
            getView().listJD(null, pageNo);
            return;
        }
        if (mModel == null) {
            return;
        }
        mModel.listJDAppend(sessionId, category, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> list1) {
                        if (getView() != null) {
                            // Same top-up rule as listJD, using mModel.listJDAppend: a non-null
                            // first page of ten or fewer items is held back and merged with page
                            // 2.
                            if (pageNo == 1) {
                                if (list1.data != null && list1.data.size() <= 10) {
                                    listJDAppend(sessionId, category, 2, pageSize, list1.data);
                                    return;
                                }
                            }
                            list1 = SearchCateItemPresenter.this.combine(list1, list);
                            getView().listJD(list1, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listJD(new BaseRespose<>("-10000", msg), pageNo);
                        }
                    }
                });
    }

    private void listTB(final String sessionId, final ListCategorys category, Boolean withLijin,
                        final int pageNo, final Integer pageSize) {
        if (category == null) {
            getView().listTB(null, pageNo);
            return;
        }
        if (mModel == null) {
            return;
        }
        // Only the category id and withLijin filter the request; the remaining filters are sent as
        // null.
        mModel.listTB(sessionId,
                null, null,
                null, null,
                null, category.getId(),
                withLijin, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> list) {
                        if (getView() != null) {
                            getView().listTB(list, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listTB(new BaseRespose<>("-10000", msg), pageNo);
                        }
                    }
                });
    }

    private void listPDD(final String sessionId, final ListCategorys category,
                         final int pageNo, final Integer pageSize) {
        if (category == null) {
            getView().listPDD(null, pageNo);
            return;
        }
        if (mModel == null) {
            return;
        }
        // The category id is the only filter; the other four filters are sent as null.
        mModel.listPDD(sessionId, category.getId(), null, null,
                null, null, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<PDDGoods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<PDDGoods>> list) {
                        if (getView() != null) {
                            // pageNo is echoed back so each reply is paired with the page it was
                            // requested for.
                            getView().listPDD(list, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listPDD(new BaseRespose<>("-10000", msg), pageNo);
                        }
                    }
                });
    }
}
