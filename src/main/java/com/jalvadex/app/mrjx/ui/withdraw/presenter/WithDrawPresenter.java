/*
 * Drives the withdraw screen with four independent requests: tab titles, the user's point
 * statistics, extra info and a point withdrawal. Each goes through the inherited model, is bound
 * by AutoDispose to ON_DESTROY of the inherited lifecycle, and forwards its result to the matching
 * view method. Failure handling differs per call: tabs and userInfo report nothing to the view,
 * extInfo passes a "-9999" response, and backPointWithdraw passes null.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.WithDrawContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import java.util.List;

public class WithDrawPresenter extends WithDrawContact.Presenter {

    @Override
    public void tabs() {
        mModel.tabs()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<String>>() {
                               @Override
                               protected void _onNext(List<String> res) {
                                   if(getView()==null) return;
                                   getView().tabs(res);
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                // When this request fails, the view receives no tabs callback at
                                // all.
                                if(getView()==null) return;
                            }
                        });

    }

    @Override
    public void userInfo(String sessionId) {
        mModel.userInfo(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<UserPointStatistic>>() {
                               @Override
                               protected void _onNext(BaseRespose<UserPointStatistic> res) {
                                   if(getView()==null) return;
                                   getView().userInfo(res);
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                // As with tabs, a failed request produces no userInfo callback.
                                if(getView()==null) return;
                            }
                        });

    }

    @Override
    public void extInfo(String sessionId) {
        mModel.extInfo(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ExtInfo>>() {
                               @Override
                               protected void _onNext(BaseRespose<ExtInfo> res) {
                                   // A response whose code is not "0" and that has a non-empty
                                   // errmsg is first shown as a short toast. It is still forwarded
                                   // below whatever its code. For example, code "1" with errmsg
                                   // "x" toasts and then calls extInfo, while code "0" only calls
                                   // extInfo.
                                   if(res!=null&&!TextUtils.equals("0",res.code)&&!TextUtils.isEmpty(res.errmsg)){
                                       ToastUtil.showShort(res.errmsg);
                                   }
                                   getView().extInfo(res);
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                // Transport errors reach the view as a response with code "-9999"
                                // carrying the message, without a toast.
                                getView().extInfo(new BaseRespose<>("-9999",error));
                            }
                        });

    }

    @Override
    public void backPointWithdraw(String sessionId, double point) {
        mModel.backPointWithdraw(sessionId,point)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<WithDraw>>() {
                               @Override
                               protected void _onNext(BaseRespose<WithDraw> res) {
                                   if(getView()==null) return;
                                   getView().backPointWithdraw(res);
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                if(getView()==null) return;
                                // A failed withdrawal is signalled by a null response, so the
                                // view's backPointWithdraw receives either a response or null.
                                getView().backPointWithdraw(null);
                            }
                        });

    }
}
