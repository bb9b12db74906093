/*
 * Turns typed keywords into debounced suggestion requests, and also fetches banners and parses
 * pasted text for the search view. startSearch feeds a PublishSubject whose pipeline, built lazily
 * by initPublishSubject, waits 50 ms, drops stale requests with switchMap and delivers at most ten
 * suggestions on the main thread. mLastKeywords and mPublishSubject are shared by startSearch,
 * hide, the error handler and onDestroy; a failed request or onDestroy nulls the subject, and the
 * next startSearch rebuilds it. The other requests are one-shot subscriptions that report to the
 * view, turn errors into a response carrying the message, and are disposed at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.app.mrjx.ui.search.contact.JTSearchContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class JTSearchPresenter extends JTSearchContact.Presenter {
    /**
     * Entry point of the suggestion pipeline; null before the first initPublishSubject call, after
     * onDestroy and after a request error.
     */
    private PublishSubject<String> mPublishSubject;
    /**
     * Last keyword pushed into the pipeline, used to detect a repeat; hide resets it to null.
     */
    private String mLastKeywords;

    public void setLastKeywords(String lastKeywords) {
        this.mLastKeywords = lastKeywords;
    }

    public String getLastKeywords() {
        return mLastKeywords;
    }

    /**
     * hide and the push below both use mPublishSubject, which is null until initPublishSubject has
     * run.
     */
    public void startSearch(String keywords) {
        initPublishSubject();
        if (TextUtils.isEmpty(keywords)) {
            hide(keywords);
            return;
        }
        // A repeat of the last sent keyword hides suggestions instead of fetching and clears
        // mLastKeywords, so calls with "abc", "abc", "abc" fetch, hide, then fetch again.
        if (!TextUtils.isEmpty(mLastKeywords)) {
            if (TextUtils.equals(mLastKeywords, keywords)) {
                hide(keywords);
                return;
            }
        }
        try {
            // Set before the push so the error handler reports the latest keyword.
            mLastKeywords = keywords;
            mPublishSubject.onNext(keywords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushing "" replaces any keyword still waiting in the debounce window, and the switch then
     * cancels any request in flight. This stops a pending keyword from fetching suggestions after they were cleared.
     */
    private void hide(String keywords) {
        try {
            getView().keywords(keywords, null);
            mPublishSubject.onNext("");
            mLastKeywords = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pipeline only once. After onDestroy or a failed request sets the subject to null,
     * the next call builds a new one.
     */
    public void initPublishSubject() {
        if (mPublishSubject == null) {
            mPublishSubject = PublishSubject.create();
            // Only a keyword followed by 50 ms of quiet passes: typing "a", "ab", "abc" within 50
            // ms sends a single request, for "abc".
            mPublishSubject.debounce(50, TimeUnit.MILLISECONDS)
                    .filter(new Predicate<String>() {
                        @Override
                        public boolean test(String keywords) {
                            // Passes the empty value that hide() pushes on to the switch.
                            return keywords != null;
                        }
                    })
                    .switchMap(new Function<String, ObservableSource<Pair<String, List<String>>>>() {
                        @Override
                        public ObservableSource<Pair<String, List<String>>> apply(String keywords) {
                            // An empty keyword ends the previous request and emits nothing,
                            // leaving the view as hide left it.
                            if (keywords.length() == 0) {
                                return Observable.empty();
                            }
                            // Each result carries the keywords it was fetched for.
                            return mModel.keywords(keywords).map(new Function<List<String>, Pair<String, List<String>>>() {
                                @Override
                                public Pair<String, List<String>> apply(List<String> list) {
                                    return new Pair<>(keywords, list);
                                }
                            });
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<Pair<String, List<String>>>() {

                        @Override
                        protected void _onNext(Pair<String, List<String>> result) {
                            List<String> keywords = result.second;
                            // Caps the list at ten entries, so 25 suggestions show as the first
                            // ten; subList is a view over the returned list.
                            if (keywords != null && keywords.size() > 10) {
                                keywords = keywords.subList(0, 10);
                            }
                            if (getView() != null) {
                                getView().keywords(result.first, keywords);
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String msg) {
                            // An error ends the Rx stream for good, so the dead subject is dropped
                            // and the next startSearch builds a fresh pipeline.
                            mPublishSubject = null;
                            if (getView() != null) {
                                // The view gets the latest keyword with a null list, the same
                                // shape hide sends.
                                getView().keywords(mLastKeywords, null);
                            }
                        }
                    });
        }
    }

    @Override
    public void keywords(String keywords) {
        if (mModel == null) {
            return;
        }
        mModel.keywords(keywords)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<String>>() {

                    @Override
                    protected void _onNext(List<String> keywords) {

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    @Override
    public void listBanner(Integer position, Integer platform, Integer type, Integer version) {
        if (mModel == null) {
            return;
        }
        mModel.listBanner(position, platform, type, version)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Banner>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Banner>> list) {
                        if (getView() != null) {
                            getView().listBanner(list, position);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A failure goes through the same callback as success, as a response
                            // built from a fixed code and the error message.
                            getView().listBanner(new BaseRespose<>("-9999", msg), position);
                        }
                    }
                });
    }

    @Override
    public void tklParseTitle(String sessionId, String content) {
        if (mModel == null) {
            return;
        }
        mModel.tklParseTitle(sessionId, content)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TklParseTitle>>() {

                    @Override
                    protected void _onNext(BaseRespose<TklParseTitle> list) {
                        if (getView() != null) {
                            getView().tklParseTitle(list, content);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().tklParseTitle(new BaseRespose<>("-9999", msg), content);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPublishSubject != null) {
            // Completing the subject ends the pipeline; nulling it lets a later initPublishSubject
            // build a new one.
            mPublishSubject.onComplete();
            mPublishSubject = null;
        }
    }
}
