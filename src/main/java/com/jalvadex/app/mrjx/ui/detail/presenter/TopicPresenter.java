/*
 * Drives a topic detail screen. Topic details and paged ZhmGroup lists are requested through
 * mModel, each subscription is disposed at ON_DESTROY through AutoDispose, and the view receives
 * either the response or null after a failure. listTopicItem fires four one-item list queries
 * together and builds the topic's tab list from those that return any data. The remaining methods
 * are collapsing-header helpers: they reset the app bar, scroll content to the top, offset a
 * toolbar by margins, and turn the app bar offset into a 0..1 fraction for the view.
 */
package com.jalvadex.app.mrjx.ui.detail.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TopicItemDesc;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.detail.contact.TopicContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public class TopicPresenter extends TopicContract.Presenter {
    public TopicPresenter() {
    }

    @Override
    public void topicDetail(Integer id) {
        if (mModel == null) return;
        mModel.topicDetail(id)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<TagKeyword>>() {
            @Override
            protected void _onNext(BaseRespose<TagKeyword> res) {
                if (getView() != null)
                    getView().topicDetail(res);
            }

        }, new RxThrowable() {
            @Override
            public void _onError(String message) {
                if (getView() != null) {
                    // On failure the view gets null rather than an error response, so its
                    // topicDetail must accept null.
                    getView().topicDetail(null);
                }
            }
        });
    }

    @Override
    public void listZhm(String sessionId, int loadTotal, Integer userId, Integer type,
                        Integer commentCount, Integer tagId, String tagName, Boolean appendShareOrder,
                        Boolean appendTopic, int page, Integer pageSize) {
        if (mModel == null) return;
        mModel.listZhm(sessionId, loadTotal, userId, type, commentCount, tagId, tagName, appendShareOrder, appendTopic, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<List<ZhmGroup>>>() {
            @Override
            protected void _onNext(BaseRespose<List<ZhmGroup>> res) {
                if (getView() != null)
                    getView().listZhm(res);
            }

        }, new RxThrowable() {
            @Override
            public void _onError(String message) {
                if (getView() != null) {
                    // As with topicDetail, the view receives null after an error and must handle
                    // it.
                    getView().listZhm(null);
                }
            }
        });
    }

    @Override
    public void listTopicItem(Integer id) {
        if (mModel == null) return;
        String sessionId = UserConstant.getSessionIdNull();
        // Each of the four queries asks for page 1 with page size 1, so each only tests whether
        // any item exists for that filter. They use type null, 1, 20 (with appendShareOrder true)
        // and 2. zip waits for all four; if any one fails, the whole zip fails, the empty error
        // handler swallows it, and the view gets no tab list.
        Observable.zip(
                mModel.listZhm(sessionId, 0, null, null,
                        null, id, null, null, false, 1,
                        1), mModel.listZhm(sessionId, 0, null, 1,
                        null, id, null, false, false, 1,
                        1),
                mModel.listZhm(sessionId, 0, null, 20,
                        null, id, null, true, false, 1,
                        1),
                mModel.listZhm(sessionId, 0, null, 2,
                        null, id, null, false, false, 1, 1),
                new Function4<BaseRespose<List<ZhmGroup>>, BaseRespose<List<ZhmGroup>>, BaseRespose<List<ZhmGroup>>,
                        BaseRespose<List<ZhmGroup>>, Object>() {
                    @Override
                    public Object apply(BaseRespose<List<ZhmGroup>> listBaseRespose, BaseRespose<List<ZhmGroup>> listBaseRespose2,
                                        BaseRespose<List<ZhmGroup>> listBaseRespose3, BaseRespose<List<ZhmGroup>> listBaseRespose4) throws Throwable {
                        // Tabs are appended in the fixed order of the four sources. Each
                        // TopicItemDesc repeats the type and share-order flag of its probe query,
                        // so a tab later lists the same filter that proved non-empty.
                        List<TopicItemDesc> items = new ArrayList<>();
                        if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                            items.add(new TopicItemDesc("全部", id, null, false, null));
                        }
                        if (listBaseRespose2 != null && listBaseRespose2.data != null && listBaseRespose2.data.size() > 0) {
                            items.add(new TopicItemDesc("文章", id, 1, false, false));
                        }
                        if (listBaseRespose3 != null && listBaseRespose3.data != null && listBaseRespose3.data.size() > 0) {
                            items.add(new TopicItemDesc("晒单", id, 20, false, true));
                        }
                        if (listBaseRespose4 != null && listBaseRespose4.data != null && listBaseRespose4.data.size() > 0) {
                            items.add(new TopicItemDesc("商品", id, 2, false, false));
                        }
                        // The view is updated here inside the zip function rather than in _onNext.
                        // The returned empty string only satisfies the Object result type and is
                        // dropped by the empty _onNext.
                        if (getView() != null) getView().listTopicItem(items);
                        return "";
                    }
                }).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<Object>() {
            @Override
            protected void _onNext(Object res) {
            }
        }, new RxThrowable() {
            @Override
            public void _onError(String message) {
            }
        });
    }

    public void appbarScrolltoTop(AppBarLayout appbar) {
        // The cast requires the app bar's parent to be a CoordinatorLayout, and offset 0
        // re-expands the app bar fully.
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = appBarLayoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    public void adjustToolbar(View child, int topMargin, int height, int top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // The new top margin is the sum of topMargin and height, for example 24 + 56 = 80, and the
        // bottom margin is set to top. requestLayout then forces the change to take effect.
        params.topMargin = topMargin + height;
        params.bottomMargin = top;
        child.setLayoutParams(params);
        child.requestLayout();
    }

    public void initAppBarLayout(AppBarLayout appbar) {
        // Unlike the goods screen, the full-collapse distance here is the plain qb_px_126
        // dimension, with no status bar subtraction. It is read once, when the listener is
        // attached.
        int attachHeight = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_126);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // If attachHeight resolves to 300 px, an offset of -150 reports 0.5, and anything
                // past -300 is capped at 1 by Math.min.
                float fraction = MathUtils.division(Math.abs(i), attachHeight);
                if (getView() != null)
                    getView().initAppLayout(Math.min(1, fraction));
            }
        });
    }

}
