/*
 * Passes list requests from the view to the model and delivers each result back to the view. Each
 * subscription is bound with AutoDispose to the ON_DESTROY event of mLifecycle, so a result
 * arriving after destruction is dropped. Errors go to the same view method as successes, wrapped
 * in a BaseRespose with code "-9999" and the error message, so the view handles both in one place.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.ui.topic.zhm.contract.TopicListContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class TopicListPresenter extends TopicListContract.Presenter {
    @Override
    public void listTopicGroup(Boolean showAll) {
        // With no model attached, the request is dropped and the view never gets a callback.
        if (mModel == null) return;
        mModel.listTopicGroup(showAll)
                .to(AutoDispose.<BaseRespose<List<TagKeywordGroup>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeywordGroup>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TagKeywordGroup>> arg) {
                        // The view is checked for each delivery, since it may be gone by the time
                        // the response arrives.
                        if (getView() != null) {
                            getView().listTopicGroup(arg);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listTopicGroup(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void listTopicByGroupId(Integer groupId, int p, Integer pz) {
        if (mModel == null) return;
        // p and pz are passed on as the page number and the page size.
        mModel.listTopicByGroupId(groupId, p, pz)
                .to(AutoDispose.<BaseRespose<List<TagKeyword>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeyword>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TagKeyword>> arg) {
                        if (getView() != null) {
                            getView().listTopicByGroupId(arg);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // The error message is wrapped with code "-9999" so the fragment's
                            // list handling receives the failure too.
                            getView().listTopicByGroupId(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }
}
