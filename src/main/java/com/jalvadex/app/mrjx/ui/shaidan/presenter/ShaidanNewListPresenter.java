/*
 * Loads pages of Shaidan entries for an article by subscribing to Model.listByArticleId, bound by
 * AutoDispose to ON_DESTROY of mLifecycle. It passes the response, or an error wrapped with code
 * "-9999", to View.listByArticleId, and it also offers helpers that reset the app bar and the
 * nested scroll view to the top.
 */
package com.jalvadex.app.mrjx.ui.shaidan.presenter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.ui.shaidan.contact.ShaidanNewListContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class ShaidanNewListPresenter extends ShaidanNewListContract.Presenter {
    @Override
    public void listByArticleId(String sessionId, Long articleId, int page, Integer pageSize) {
        // No Model means no request and no callback to the view.
        if (mModel == null) {
            return;
        }
        mModel.listByArticleId(sessionId, articleId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Shaidan>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Shaidan>> respose) {
                        if (getView() != null) {
                            getView().listByArticleId(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listByArticleId(new BaseRespose<List<Shaidan>>("-9999", msg));
                        }
                    }
                });
    }

    public void appbarScrolltoTop(AppBarLayout appBarLayout) {
        // This cast needs the app bar's parent to be a CoordinatorLayout. Setting the behaviour's
        // offset to 0 shows the bar fully expanded at once, without animation.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        // Stops any running fling before smoothly scrolling to the top.
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }
}
