/*
 * Drives the publish screen for a Shaidan entry. It subscribes to the Model's Observables and
 * turns every outcome into a call on the View, and it maps the app bar's scroll to a progress and
 * a colour for the View. Each subscription ends at ON_DESTROY of mLifecycle through AutoDispose,
 * and each callback checks getView() first.
 */
package com.jalvadex.app.mrjx.ui.shaidan.presenter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.shaidan.contact.PubShaidanContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.basebean.BaseUpLoadRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class PubShaidanPresenter extends PubShaidanContact.Presenter {
    @Override
    public void orderComment(String sessionId, Long mappingId, String content, String picUrls, String title, List<Integer> tagIds) {
        mModel.orderComment(sessionId, mappingId, content, picUrls, title, tagIds)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Object>>() {
                    @Override
                    protected void _onNext(BaseRespose<Object> baseRespose) {
                        if (getView() != null) {
                            getView().orderComment(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A failure is wrapped in a response with code "-9999" and the error
                            // message, so the view reads success and failure from one callback by
                            // checking the code.
                            getView().orderComment(new BaseRespose<Object>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void uploadFile(String fileName, String fileUrl) {
        // Without a Model nothing can be sent, so the view is told at once with a failure response
        // instead of waiting on a request.
        if (mModel == null) {
            if (getView() != null) {
                BaseUpLoadRespose respose = new BaseUpLoadRespose();
                respose.code = "-9999";
                respose.errmsg = "";
                getView().uploadFile(respose);
            }
            return;
        }


        mModel.uploadFile(fileName, fileUrl)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseUpLoadRespose<String>>() {
                    @Override
                    protected void _onNext(BaseUpLoadRespose<String>  baseUpLoadRespose) {
                        if (getView() != null) {
                            getView().uploadFile(baseUpLoadRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            BaseUpLoadRespose respose = new BaseUpLoadRespose();
                            respose.code = "-9999";
                            respose.errmsg = msg;
                            getView().uploadFile(respose);
                        }
                    }
                });
    }


    public void initAppLayout(AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }
        // Deferred with post, so the listener is added on the UI thread after the current pass
        // completes.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (appBarLayout == null) {
                    return;
                }
                // The status bar height is the scroll distance over which progress climbs from 0
                // to 1.
                final int toolbarheight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                final int to = Color.parseColor("#FF000000");
                final int from = Color.parseColor("#FFFFFFFF");
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // The app bar offset is 0 when fully expanded and grows negative as the
                        // bar collapses, hence Math.abs. Progress is capped at 1 once the offset
                        // passes the status bar height.
                        float progress = MathUtils.division(Math.abs(offset), toolbarheight);
                        progress = Math.min(1.0f, progress);
                        if (getView() != null) {
                            // ArgbEvaluator blends from black at progress 0 to white at 1, channel
                            // by channel. At 0.5 each colour channel becomes 0 + (int)(0.5 × 255)
                            // = 127, which gives #FF7F7F7F.
                            getView().initAppLayout(progress, (Integer) argbEvaluator.evaluate(progress, to, from));
                        }
                    }
                });
            }
        });
    }

    public void adjustToolbar(View v,int height,int top,int bottom){
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException. The top margin is height plus top; for example, 48 + 24 gives 72
        // pixels.
        ViewGroup.MarginLayoutParams parm= (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        parm.topMargin=height+top;
        parm.bottomMargin=bottom;
        v.setLayoutParams(parm);
        v.requestLayout();
    }
}
