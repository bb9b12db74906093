/*
 * Turns typed text into keyword suggestions. startSearch feeds a PublishSubject whose pipeline
 * waits 300 ms after the last input and ignores empty text. It then fetches suggestions from the
 * model and shows at most ten on the main thread. mLastKeywords holds the query last sent, so
 * clearing the box or repeating that query hides suggestions instead of requesting again. The
 * subject is built lazily on each startSearch call and torn down on onDestroy or after a failed
 * request; the next startSearch then rebuilds it.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.ui.search.contact.SearchContact;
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

public class SearchPresenter extends SearchContact.Presenter {

    private PublishSubject<String> mPublishSubject;
    /**
     * Set inside switchMap when a query is sent and cleared by hide. The view receives it together
     * with the results, so each suggestion list arrives paired with the query that produced it.
     */
    private String mLastKeywords;

    public void setLastKeywords(String keywords) {
        mLastKeywords = keywords;
    }

    public String getLastKeywords() {
        return mLastKeywords;
    }

    public void startSearch(String userInput) {
        // Runs first, so a subject dropped by an earlier error or by onDestroy is rebuilt before
        // onNext is called on it.
        initPublishSubject();
        if (TextUtils.isEmpty(userInput)) {
            hide(userInput);
            return;
        }
        // Text equal to the last request hides suggestions instead of reissuing it. For example,
        // typing "shoes" again after suggestions for "shoes" are shown makes no request.
        if (!TextUtils.isEmpty(mLastKeywords) && TextUtils.equals(mLastKeywords, userInput)) {
            hide(userInput);
            return;
        }
        try {
            mPublishSubject.onNext(userInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushing "" replaces any pending debounced query, and switchMap maps "" to no request, which
     * also drops any running one. Clearing mLastKeywords lets the same text be requested again later.
     */
    private void hide(String userInput) {
        try {
            getView().keywords(userInput, null);
            mPublishSubject.onNext("");
            mLastKeywords = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pipeline only once. Later calls do nothing until onDestroy or a failed request
     * clears the subject.
     */
    public void initPublishSubject() {
        if (mPublishSubject == null) {
            mPublishSubject = PublishSubject.create();
            // Debounce keeps only the last value of a burst: typing a, ab, abc within 300 ms sends
            // only abc. Without a scheduler argument, RxJava runs debounce and the following steps
            // on its computation scheduler.
            mPublishSubject.debounce(300, TimeUnit.MILLISECONDS)
                    .filter(new Predicate<String>() {
                        @Override
                        public boolean test(String query) {
                            return query != null;
                        }
                    })
                    .switchMap(new Function<String, ObservableSource<List<String>>>() {
                        @Override
                        public ObservableSource<List<String>> apply(String query) {
                            if (query.isEmpty()) {
                                return Observable.empty();
                            }
                            // Set before the request starts, so the view's later callback reports
                            // the query that is actually in flight rather than text typed
                            // afterwards.
                            mLastKeywords = query;
                            return mModel.keywords(query);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<List<String>>() {
                        @Override
                        protected void _onNext(List<String> keywords) {
                            // Caps the list at ten entries. subList returns a view backed by the
                            // model's list, not a copy; a list of 25 shows its first 10.
                            if (keywords != null && keywords.size() > 10) {
                                keywords = keywords.subList(0, 10);
                            }
                            if (getView() != null) {
                                getView().keywords(mLastKeywords, keywords);
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String message) {
                            // The pipeline has terminated with the error, so the field is cleared
                            // to let the next startSearch build a fresh one. Until then, onNext
                            // calls go to the dead subject.
                            mPublishSubject = null;
                            getView().keywords(mLastKeywords, null);
                        }
                    });
        }
    }

    /**
     * Fetches suggestions once, with no debounce, and passes the result with its query to the
     * view. A missing model or any error leaves the view untouched.
     */
    private void keywords(String keywords) {
        if (mModel == null) {
            return;
        }
        mModel.keywords(keywords)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<String>>() {
                    @Override
                    protected void _onNext(List<String> result) {
                        if (getView() != null) {
                            getView().keywords(keywords, result);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends the debounce pipeline. Clearing the field means a later
        // startSearch would build a new one.
        if (mPublishSubject != null) {
            mPublishSubject.onComplete();
            mPublishSubject = null;
        }
    }
}
