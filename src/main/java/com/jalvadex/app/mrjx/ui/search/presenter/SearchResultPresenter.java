/*
 * Loads goods search pages from the model and hands each to the view together with an
 * end-of-results flag. A first-page request that returns code 0 with no more pages, or that fails
 * with an EOFException message, falls through to an append search from page 1. That append result
 * is placed after the first-page items it carries. Once the model answers an append search, its
 * result is reported with the end flag set. Subscriptions are disposed at ON_DESTROY, and a
 * missing model becomes a local response with code -10000.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDResultContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class SearchResultPresenter extends SearchJDResultContact.Presenter {

    /**
     * First-page search. cid2 and cid3 are not part of this request; the append search it may
     * chain to receives them as null.
     */
    private void searchV3(String sessionId, String keyword, String owner, Integer cid1, Boolean isFilterCoupon,
                          Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<Goods>>("-10000", "网络错误"), false);
            }
            return;
        }
        mModel.searchV3(sessionId, keyword, owner, cid1, isFilterCoupon,
                sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> baseRespose) {
                        boolean eof = false;
                        // Only a successful code "0" response without more pages switches to the
                        // append search, carrying this page's data. For example, code 0 with
                        // hasMore false and 8 items requests append page 1 and later shows those 8
                        // items first.
                        if (baseRespose != null && TextUtils.equals(("0"), baseRespose.code)) {
                            if (!baseRespose.hasMore) {
                                searchV3Append(sessionId, keyword, owner, cid1, null, null, isFilterCoupon,
                                        sortType, sort, priceFrom, priceTo, 1, pageSize, baseRespose.data);
                                return;
                            }
                        }
                        // Any other response, including null, non-zero codes or a page with more
                        // to come, goes to the view unchanged with eof false.
                        if (getView() != null) {
                            getView().list(baseRespose, eof);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        boolean eof = false;
                        // A failure whose message mentions EOFException is handled like the end of
                        // the first search. The append search runs from page 1 with no earlier
                        // items, so only its own result or error is shown.
                        if (!TextUtils.isEmpty(message) && message.contains("EOFException")) {
                            searchV3Append(sessionId, keyword, owner, cid1, null, null, isFilterCoupon,
                                    sortType, sort, priceFrom, priceTo, 1, pageSize, null);
                            return;
                        }
                        if (getView() != null) {
                            getView().list(new BaseRespose<List<Goods>>("-10000", message), eof);
                        }
                    }
                });
    }


    private void searchV3Append(String sessionId, String keyword, String owner, Integer cid1,
                                Integer cid2, Integer cid3, Boolean isFilterCoupon,
                                Integer sortType, String sort, Double priceFrom, Double priceTo,
                                int pageNo, Integer pageSize, final List<Goods> lastList) {
        // With no model, carried items are still shown as a success with eof false. With nothing
        // carried, the view gets an error response marked as the end.
        if (mModel == null) {
            if (getView() != null) {
                boolean eof = false;
                BaseRespose<List<Goods>> respose;
                if (lastList != null && lastList.size() > 0) {
                    respose = new BaseRespose<>("0", "ok");
                    respose.data = lastList;
                } else {
                    eof = true;
                    respose = new BaseRespose<>("-10000", "网络错误");
                }
                getView().list(respose, eof);
            }
            return;
        }
        mModel.searchV3Append(sessionId, keyword, owner, cid1, cid2, cid3, isFilterCoupon,
                sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> goodsBaseRespose) {
                        if (goodsBaseRespose != null && getView() != null) {
                            // Carried first-page items go to the front. Data [c, d] with lastList
                            // [a, b] becomes [a, b, c, d], and null data is replaced by lastList.
                            if (lastList != null && lastList.size() > 0) {
                                if (goodsBaseRespose.data == null) {
                                    goodsBaseRespose.data = lastList;
                                } else {
                                    goodsBaseRespose.data.addAll(0, lastList);
                                }
                            }
                            // eof is true for every append response, so the view treats it as the
                            // last page.
                            getView().list(goodsBaseRespose, true);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            // On failure, carried items are still shown as a success so the first
                            // page is kept. Only with nothing carried does the error message reach
                            // the view.
                            if (lastList != null && lastList.size() > 0) {
                                BaseRespose<List<Goods>> respose = new BaseRespose<>("0", "ok");
                                respose.data = lastList;
                                getView().list(respose, true);
                                return;
                            }
                            getView().list(new BaseRespose<List<Goods>>("-10000", message), true);
                        }
                    }
                });
    }

    /**
     * append chooses the append search, which is the only path that uses cid2 and
     * cid3. Otherwise the first-page search runs.
     */
    @Override
    public void search(String sessionId, String keyword, String owner, Integer cid1, Integer cid2,
                       Integer cid3, Boolean isFilterCoupon, Integer sortType, String sort,
                       Double priceFrom, Double priceTo, boolean append, int pageNo, Integer pageSize) {
        // A missing model is answered here, with eof false, before either path runs.
        if (mModel == null) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<Goods>>("-10000", "请重试"), false);
            }
            return;
        }
        // Direct append calls carry no earlier items, so the merge step in searchV3Append leaves
        // their data as returned.
        if (append) {
            searchV3Append(sessionId, keyword, owner, cid1, cid2, cid3, isFilterCoupon,
                    sortType, sort, priceFrom, priceTo, pageNo, pageSize, null);
        } else {
            searchV3(sessionId, keyword, owner, cid1, isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize);
        }
    }

    /**
     * Reports an empty successful page with hasMore false and eof false, letting the view clear
     * its results without a request.
     */
    public void searchNULL() {
        BaseRespose<List<Goods>> respose = new BaseRespose<>();
        respose.code = "0";
        respose.errmsg = "ok";
        respose.data = null;
        respose.hasMore = false;
        getView().list(respose, false);
    }
}
