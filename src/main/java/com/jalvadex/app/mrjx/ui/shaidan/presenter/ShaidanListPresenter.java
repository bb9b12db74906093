/*
 * Drives the paged Shaidan list screen. It subscribes to the Model's Observables and forwards each
 * result to the View, and it offers helpers that watch, reset and resize the app bar, the scroll
 * view and the toolbar. Every subscription ends at ON_DESTROY of mLifecycle through AutoDispose,
 * and callbacks skip a null view. articleDetailByPage and refreshArticleItem issue the same Model
 * request and differ only in which View callback gets the result.
 */
package com.jalvadex.app.mrjx.ui.shaidan.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.shaidan.contact.ShaidanListContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class ShaidanListPresenter extends ShaidanListContact.Presenter {
    @Override
    public void articleDetailByPage(String token, Long articleId, int page, Integer pageSize) {
        // With no Model the request is dropped silently, and the view gets no callback, unlike on
        // the error path below.
        if (mModel == null) {
            return;
        }
        mModel.articleDetailByPage(token, articleId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ShaidanList>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ShaidanList>> respose) {
                        if (getView() != null) {
                            getView().articleDetailByPage(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // An error becomes a response with code "-10000" and the message,
                            // delivered through the same callback as a successful page.
                            getView().articleDetailByPage(new BaseRespose<List<ShaidanList>>("-10000", msg));
                        }
                    }
                });
    }

    @Override
    public void refreshArticleItem(String token, Long articleId, int page, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        mModel.articleDetailByPage(token, articleId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ShaidanList>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ShaidanList>> respose) {
                        if (getView() != null) {
                            getView().refreshArticleItem(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().refreshArticleItem(new BaseRespose<List<ShaidanList>>("-10000", msg));
                        }
                    }
                });
    }

    @Override
    public void recentlyShareOrder(String id) {
        if (mModel == null) {
            return;
        }
        mModel.recentlyShareOrder(id)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Zhm>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Zhm>> baseRespose) {
                        if (getView() != null) {
                            getView().recentlyShareOrder(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Same "-10000" error wrapping as the page requests.
                            getView().recentlyShareOrder(new BaseRespose<List<Zhm>>("-10000", msg));
                        }
                    }
                });
    }


    public void initAppLayout(AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (appBarLayout == null) {
                    return;
                }
                // Added inside post, so it runs on the UI thread once the current layout pass is
                // done.
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // Progress comes from MathUtils.division of |offset| by
                        // getTotalScrollRange. The offset runs from 0 when the bar is expanded to
                        // minus the range when it is fully collapsed, and the result is capped at
                        // 1.
                        float progress = MathUtils.division(Math.abs(offset), appBarLayout.getTotalScrollRange());
                        progress = Math.min(1.0f, progress);
                        if (getView() != null) {
                            // The second argument is the raw offset, not a colour, so the view
                            // receives both the fraction and the pixel offset.
                            getView().initAppLayout(progress, offset);
                        }
                    }
                });
            }
        });
    }

    public void adjustToolbar(View v, int top, int bottom) {
        // The cast requires MarginLayoutParams. Unlike in the publish presenter, top is used as
        // the margin exactly as given.
        ViewGroup.MarginLayoutParams parm = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        parm.topMargin = top;
        parm.bottomMargin = bottom;
        v.setLayoutParams(parm);
        v.requestLayout();
    }

    public void adjustWH(View v, int w, int h) {
        ViewGroup.LayoutParams parm = v.getLayoutParams();
        parm.width = w;
        parm.height = h;
        // setLayoutParams itself requests a new layout, so no separate requestLayout call follows
        // here.
        v.setLayoutParams(parm);
    }

    public void appbarScrolltoTop(AppBarLayout appBarLayout) {
        // The cast requires the app bar to sit directly in a CoordinatorLayout. A null or
        // different behaviour fails the instanceof check, and nothing moves.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        // A zero-velocity fling first replaces any fling still running, so its momentum stops
        // before smoothScrollTo animates back to y = 0.
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }
}
