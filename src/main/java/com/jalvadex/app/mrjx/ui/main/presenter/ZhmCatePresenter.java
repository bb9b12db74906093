/*
 * Loads three kinds of data for a category screen: keyword groups, topics and grouped entries.
 * Each public method follows the same pattern. It returns silently when mModel is null and ties
 * the model's observable to the ON_DESTROY event of mLifecycle, so the subscription ends with the
 * screen. A successful response goes to the matching view method, and a failure calls that same
 * method with null. The view therefore has to treat a null response as the error case, since the
 * error text is dropped.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmCateContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class ZhmCatePresenter extends ZhmCateContract.Presenter {

    @Override
    public void listKeywordByGroup() {
        if (mModel == null) {
            return;
        }
        // The request is cancelled at ON_DESTROY, after which neither callback runs.
        mModel.listKeywordByGroup()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeywordGroup>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TagKeywordGroup>> respose) {
                        if (getView() != null) {
                            getView().listKeywordByGroup(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {
                        if (getView() != null) {
                            // Failure is signalled as a null response; the error description is
                            // not passed on.
                            getView().listKeywordByGroup(null);
                        }
                    }
                });
    }

    @Override
    public void listTopic(String sessionId, Boolean withCategory, Boolean isFeatured, Integer pageNo) {
        if (mModel == null) {
            return;
        }
        mModel.listTopic(sessionId, withCategory, isFeatured, pageNo)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeyword>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TagKeyword>> respose) {
                        if (getView() != null) {
                            getView().listTopic(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {
                        if (getView() != null) {
                            // As with keyword groups, a null argument tells the view that the
                            // topic request failed.
                            getView().listTopic(null);
                        }
                    }
                });
    }

    private void error(String desc) {

    }

    @Override
    public void listZhm(String sessionId, int loadTotal, Integer userId, Integer type, Integer commentCount, Integer tagId, String tagName, Boolean appendShareOrder, Boolean appendTopic, int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        // All eleven parameters go to the model as given; only loadTotal and pageNo are
        // primitives, so the rest may be null.
        mModel.listZhm(sessionId, loadTotal, userId, type, commentCount, tagId, tagName, appendShareOrder, appendTopic, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ZhmGroup>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ZhmGroup>> respose) {
                        if (getView() != null) {
                            getView().listZhm(respose);
                        }
                        // After the view has the data, each group is logged at error level under
                        // the tag jt_zhm_cate with its index. This runs only for a non-empty list
                        // and does not change what the view received.
                        if (respose != null && respose.data != null && respose.data.size() > 0) {
                            for (int i = 0; i < respose.data.size(); i++) {
                                Object tagKeyword = respose.data.get(i);
                                Log.e("jt_zhm_cate", " position: " + i + " ,tagKeyword: " + tagKeyword);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {
                        if (getView() != null) {
                            // A failed request reaches the view as null, the same as in the other
                            // two methods.
                            getView().listZhm(null);
                        }
                    }
                });
    }
}
