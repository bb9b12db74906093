/*
 * Drives a list screen of articles: it loads a banner and pages of articles, fetches article state
 * and deletes single articles. Every request is bound through AutoDispose to the ON_DESTROY event
 * of mLifecycle, so callbacks stop once the screen is destroyed. Successful responses go to the
 * matching view method. Failures are handled differently per call: the banner gets null, article
 * paging gets a "-10000" response through error, and state and delete failures produce no view
 * callback at all.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmListContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.Iterator;
import java.util.List;

public class ZhmListPresenter extends ZhmListContract.Presenter {

    public void listBanner() {
        // The banner query passes 4 and null to the model as they stand; on failure the view
        // receives null.
        mModel.listBanner(4, null)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<JXGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<JXGoods> respose) {
                        if (getView() != null) {
                            getView().listBanner(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {
                        if (getView() != null) {
                            getView().listBanner(null);
                        }
                    }
                });
    }

    @Override
    public void listArticle(String token, Long userId, Integer orderType, Integer tagId, String tagName, int pageNo, int pageSize) {
        mModel.listArticle(token, userId, orderType, tagId, tagName, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Zhm>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Zhm>> respose) {
                        Log.e("jt_article", " listArticle_onNext " + respose);
                        // Null entries are removed from respose.data in place before the view sees
                        // it, so every article the view gets is non-null. With a null data list
                        // the loop is skipped and the response passes through unchanged. The list
                        // must support Iterator.remove whenever it holds nulls.
                        Iterator<Zhm> iterator = respose.data == null ? null : respose.data.iterator();
                        while (iterator != null && iterator.hasNext()) {
                            Zhm article = iterator.next();
                            if (article != null) {
                                String propertyText = article.propertyText();
                                // Each kept article is logged with its id and propertyText; the
                                // logging has no effect on the response.
                                Log.e("jt_article", " listArticle_onNext " + article.id() + " ,propertyText: " + propertyText);
                            } else {
                                iterator.remove();
                            }
                        }
                        if (getView() != null) {
                            getView().listArticle(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {
                        Log.e("jt_article", " _onError " + desc);
                        error(desc);
                    }
                });
    }

    /**
     * Wraps the error text in a response with code "-10000", so the article list receives failures
     * through the same listArticle callback as data.
     */
    private void error(String desc) {
        if (getView() != null) {
            getView().listArticle(new BaseRespose("-10000", desc));
        }
    }

    @Override
    public void articleState(String token) {
        // Only success updates the view; an error from this request reports nothing.
        mModel.articleState(token)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<MimeZhmCount>>() {
                    @Override
                    protected void _onNext(BaseRespose<MimeZhmCount> respose) {
                        if (getView() != null) {
                            getView().articleState(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {

                    }
                });
    }

    @Override
    public void delZhm(String token, Long articleId, int position) {
        mModel.delZhm(token, articleId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        // Only a response with code "0" counts as a successful delete. It is
                        // forwarded with articleId and position so the view knows which entry was
                        // removed. Any other code, a null response or an error leaves the view
                        // without a callback.
                        if (respose != null && TextUtils.equals("0", respose.code)) {
                            if (getView() != null) {
                                getView().delZhm(respose, articleId, position);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {

                    }
                });
    }
}
