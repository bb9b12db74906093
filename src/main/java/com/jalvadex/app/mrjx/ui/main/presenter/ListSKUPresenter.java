/*
 * Loads paged goods lists for a home tab and hands them to the view. listData picks one of four
 * fetchers from the tab's type and, for menus, from the menu's data type. Each fetcher subscribes
 * to a model call that is bound to the ON_DESTROY lifecycle event. When the first page returns ten
 * items or fewer, the fetcher requests page two itself and carries page one along as a cache,
 * which combine prepends before the view sees anything. Failures go through error, which reports
 * through either listSKU or listZhm.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.ListTag;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.main.contract.ListSKUContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class ListSKUPresenter extends ListSKUContact.Presenter {

    /**
     * Prepends the cache to the response data in place and returns the response. A null or empty
     * cache returns the response untouched, even when it is null. A null response is replaced by a
     * new BaseRespose, and a null or empty data list is replaced by the cache list itself.
     * Example: cache [a, b] and data [c] give [a, b, c].
     */
    private <T> BaseRespose<List<T>> combine(BaseRespose<List<T>> resposeBaseRespose, List<T> cache) {
        if (cache != null && cache.size() > 0) {
            if (resposeBaseRespose == null) {
                resposeBaseRespose = new BaseRespose<>();
            }
            if (resposeBaseRespose.data != null && !resposeBaseRespose.data.isEmpty()) {
                resposeBaseRespose.data.addAll(0, cache);
            } else {
                resposeBaseRespose.data = cache;
            }
        }
        return resposeBaseRespose;
    }

    /**
     * A null tab does nothing. So does a tab whose tag, menu or category is null, and so does a
     * type that matches none of the cases.
     */
    @Override
    public void listData(final String sessionId, HTab tab, final int pageNo, final Integer pageSize) {
        if (tab == null) {
            return;
        }
        switch (tab.getType()) {
            case TAG:
                if (tab.getTag() != null) {
                    listTag(sessionId, tab.getTag(), pageNo, pageSize, null);
                }
                break;
            case MENU:
                if (tab.getMenu() != null) {
                    // Only the exact data type "sku" loads goods. Any other value, null included,
                    // loads the Zhm list, and its results arrive through listZhm.
                    if (TextUtils.equals(tab.getMenu().getDataType(), "sku")) {
                        listMenu(sessionId, tab.getMenu(), pageNo, pageSize, null);
                    } else {
                        listMenuZhm(sessionId, tab.getMenu(), pageNo, pageSize, null);
                    }
                }
                break;
            case CATE:
                if (tab.getCategorys() != null) {
                    listCategory(sessionId, tab.getCategorys(), pageNo, pageSize, null);
                }
                break;
        }
    }

    /**
     * listData always passes a null cache here; a non-null cache only arrives through the page-two
     * request made below.
     */
    private void listTag(final String sessionId, ListTag tag, final int pageNo, final Integer pageSize, final List<Goods> cache) {
        mModel.listTag(sessionId, tag, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> resposeBaseRespose) {
                        if (getView() != null) {
                            // A non-null first page of ten items or fewer is not shown. Page two
                            // is fetched instead, with page one as the cache, and because that
                            // call has pageNo 2 it cannot chain again. Example: page one returns 8
                            // goods and page two returns 20, so the view gets 28 goods with pageNo
                            // 2. A null page-one list skips this and is delivered as is.
                            if (pageNo == 1) {
                                if (resposeBaseRespose.data != null && resposeBaseRespose.data.size() <= 10) {
                                    listTag(sessionId, tag, 2, pageSize, resposeBaseRespose.data);
                                    return;
                                }
                            }
                            // On a first page the cache is null, so combine leaves the response
                            // unchanged.
                            resposeBaseRespose = combine(resposeBaseRespose, cache);
                            getView().listSKU(resposeBaseRespose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Cached page-one items are not included in the error, so after a failed
                        // page-two request the view gets pageNo 2 and only the message.
                        error(msg, null, pageNo);
                    }
                });
    }

    /**
     * Same two-page flow as listTag, for menus whose data type is "sku", reporting through
     * listSKU.
     */
    private void listMenu(final String sessionId, ListMenu menu, final int pageNo, final Integer pageSize, final List<Goods> cache) {
        if (menu == null) {
            return;
        }
        mModel.listMenu(sessionId, menu, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> resposeBaseRespose) {
                        if (getView() != null) {
                            if (pageNo == 1) {
                                if (resposeBaseRespose.data != null && resposeBaseRespose.data.size() <= 10) {
                                    listMenu(sessionId, menu, 2, pageSize, resposeBaseRespose.data);
                                    return;
                                }
                            }
                            resposeBaseRespose = combine(resposeBaseRespose, cache);
                            getView().listSKU(resposeBaseRespose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        error(msg, null, pageNo);
                    }
                });
    }

    /**
     * Same two-page flow for Zhm items; both results and failures are reported through listZhm
     * instead of listSKU.
     */
    private void listMenuZhm(final String sessionId, ListMenu menu, final int pageNo, final Integer pageSize, final List<Zhm> cache) {
        mModel.listMenuZhm(sessionId, menu, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Zhm>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Zhm>> resposeBaseRespose) {
                        if (getView() != null) {
                            if (pageNo == 1) {
                                if (resposeBaseRespose.data != null && resposeBaseRespose.data.size() <= 10) {
                                    listMenuZhm(sessionId, menu, 2, pageSize, resposeBaseRespose.data);
                                    return;
                                }
                            }
                            resposeBaseRespose = combine(resposeBaseRespose, cache);
                            getView().listZhm(resposeBaseRespose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // The 0 only makes the second argument non-null, so error routes the
                        // report to listZhm.
                        error(msg, 0, pageNo);
                    }
                });
    }

    /**
     * Same two-page flow as listTag, keyed by the tab's category list.
     */
    private void listCategory(final String sessionId, ListCategorys categorys, final int pageNo, final Integer pageSize, final List<Goods> cache) {
        mModel.listCategory(sessionId, categorys, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> resposeBaseRespose) {
                        if (getView() != null) {
                            if (pageNo == 1) {
                                if (resposeBaseRespose.data != null && resposeBaseRespose.data.size() <= 10) {
                                    listCategory(sessionId, categorys, 2, pageSize, resposeBaseRespose.data);
                                    return;
                                }
                            }
                            resposeBaseRespose = combine(resposeBaseRespose, cache);
                            getView().listSKU(resposeBaseRespose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        error(msg, null, pageNo);
                    }
                });
    }

    /**
     * Only whether pageSize is null matters: null reports through listSKU, and any value reports
     * through listZhm. Either way the response carries the fixed code "-10000" and the message,
     * with no data. Nothing is reported while the view is detached.
     */
    private void error(String message, Integer pageSize, final int pageNo) {
        if (getView() != null) {
            if (pageSize == null) {
                getView().listSKU(new BaseRespose("-10000", message), pageNo);
            } else {
                getView().listZhm(new BaseRespose("-10000", message), pageNo);
            }
        }
    }
}
