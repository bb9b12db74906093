/*
 * Runs the topic picker's requests and reports their results to the view. startSearch pushes typed
 * text into a PublishSubject that is created once. The subject's output is debounced by 50 ms and
 * empty strings are dropped; switchMap then drops the older request when newer text arrives.
 * mLastKeywords holds the current text; it is used to skip repeated input and to discard replies
 * for outdated text. searchTopics and listTopics are single requests. Every subscription is bound
 * to ON_DESTROY of mLifecycle.
 */
package com.jalvadex.app.mrjx.ui.topic.normal.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.ui.topic.normal.contract.ChooseTopicContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseTopicPresenter extends ChooseTopicContract.Presenter {

    /**
     * Null before any search and after a clear; it is set before the text is emitted so that the
     * reply filter can compare against it.
     */
    private String mLastKeywords;

    /**
     * Reset to null after a stream error and on destroy, so the next startSearch creates and
     * subscribes a new subject.
     */
    private PublishSubject<String> mPublishSubject;

    public void setLastKeywords(String lastKeywords) {
        mLastKeywords = lastKeywords;
    }

    public String getLastKeywords() {
        return mLastKeywords;
    }

    /**
     * Example: "abc" searches; "abc" again clears the results and forgets the text; a third "abc"
     * searches again, because mLastKeywords is then null.
     */
    public void startSearch(String keywords) {
        initPublishSubject();
        if (TextUtils.isEmpty(keywords)) {
            hide(keywords);
            return;
        } else if (!TextUtils.isEmpty(mLastKeywords) && TextUtils.equals(mLastKeywords, keywords)) {
            hide(keywords);
            return;
        } else {
            try {
                mLastKeywords = keywords;
                mPublishSubject.onNext(keywords);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If getView() returns null, the call throws and is caught, and the emit and reset below are
     * skipped.
     */
    private void hide(String keywords) {
        try {
            getView().keywords(keywords, null);
            // The empty string is dropped by the filter, but it still restarts the debounce
            // window, so a pending search for older text is never sent.
            mPublishSubject.onNext("");
            mLastKeywords = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPublishSubject() {
        if (mPublishSubject != null) {
            return;
        }
        mPublishSubject = PublishSubject.create();
        // Example: "a", "ab" and "abc" each arriving within 50 ms of the last emit only "abc".
        mPublishSubject.debounce(50, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s1) {
                        return s1 != null && s1.length() > 0;
                    }
                })
                .switchMap(new Function<String, ObservableSource<BaseRespose<List<TagKeyword>>>>() {
                    @Override
                    public ObservableSource<BaseRespose<List<TagKeyword>>> apply(String keyword) {
                        // Results are delivered only while keyword is still the current text.
                        return mModel.searchTopics(UserConstant.getSessionIdNull(), keyword)
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(new Predicate<BaseRespose<List<TagKeyword>>>() {
                                    @Override
                                    public boolean test(BaseRespose<List<TagKeyword>> rsp) {
                                        // After hide sets mLastKeywords to null this check fails
                                        // for any keyword, so clearing also drops a reply that is
                                        // already in flight.
                                        return TextUtils.equals(keyword, mLastKeywords);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.<BaseRespose<List<TagKeyword>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeyword>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<TagKeyword>> rsp) {
                                   if(getView() != null){
                                       getView().keywords(mLastKeywords, rsp);
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                // An error ends the stream, so the subject is dropped and a later
                                // startSearch builds a new one; the view gets a null response.
                                mPublishSubject = null;
                                if(getView() != null){
                                    getView().keywords(mLastKeywords, null);
                                }
                            }
                        });
    }

    /**
     * Unlike the debounced stream, this search leaves mLastKeywords alone and passes every reply
     * on; an error becomes a response with code "-9999" and the error text.
     */
    @Override
    public void searchTopics(String sessionId, String keyword) {
        // With no model attached it returns without any callback to the view.
        if (mModel == null) {
            return;
        }

        mModel.searchTopics(sessionId, keyword)
                .to(AutoDispose.<BaseRespose<List<TagKeyword>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeyword>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<TagKeyword>> rsp) {
                                   if(getView() != null){
                                       getView().keywords(keyword, rsp);
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                if(getView() != null){
                                    getView().keywords(keyword, new BaseRespose<>("-9999", error));
                                }
                            }
                        });
    }

    @Override
    public void listTopics(String sessionId, Boolean withCategory, Boolean isFeatured, int page, Integer pageSize) {
        if (mModel == null) {
            return;
        }

        // Results and errors both go to the view's listTopics, with an error wrapped the same way
        // as in searchTopics.
        mModel.listTopics(sessionId, withCategory, isFeatured, page, pageSize)
                .to(AutoDispose.<BaseRespose<List<TagKeyword>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeyword>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<TagKeyword>> rsp) {
                                   if(getView() != null){
                                       getView().listTopics(rsp);
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                if(getView() != null){
                                    getView().listTopics(new BaseRespose<>("-9999", error));
                                }
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends the debounced stream; clearing the field lets a later
        // startSearch create a new one.
        if (mPublishSubject != null) {
            mPublishSubject.onComplete();
            mPublishSubject = null;
        }
    }
}
