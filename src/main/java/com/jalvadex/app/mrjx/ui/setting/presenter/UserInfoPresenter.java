/*
 * Sends avatar or nickname changes to mModel, chosen by a numeric type, and reports both success
 * and failure through the view's single update callback, together with the value that was sent.
 * Failures become a BaseRespose built from -9999 and the error message. Subscriptions end at
 * ON_DESTROY of mLifecycle. storeUser copies a change into the cached User held by UserConstant.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.setting.contract.UserInfoContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

/**
 * 用户信息
 */
public class UserInfoPresenter extends UserInfoContact.Presenter {


    /**
     * Sends the avatar URL for sessionId. The URL comes back with the outcome so the view can tell
     * which change the response belongs to.
     */
    private void avator(String sessionId, final String avatorUrl) {
        mModel.avator(sessionId, avatorUrl)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> respose) {
                        if (getView() != null) {
                            getView().update(respose, avatorUrl);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            getView().update(new BaseRespose("-9999", errmsg), avatorUrl);
                        }
                    }
                });
    }

    /**
     * Nickname counterpart of avator, with the same reporting and the name echoed back to the
     * view.
     */
    private void name(String sessionId, final String name) {
        mModel.name(sessionId, name)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> respose) {
                        if (getView() != null) {
                            getView().update(respose, name);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            getView().update(new BaseRespose("-9999", errmsg), name);
                        }
                    }
                });
    }

    /*
    type 1: 头像, 2: 昵称
     */
    @Override
    public void update(String sessionId, String value, int type) {
        // Type 1 selects the avatar and type 2 the nickname. Any other type sends no request and
        // triggers no callback.
        if (type == 1) {
            avator(sessionId, value);
        } else if (type == 2) {
            name(sessionId, value);
        }
    }

    public void storeUser(String value, int type) {
        // Only an existing cached user is changed: type 1 sets avatar and type 2 sets nickname.
        // The user is saved back even if the type matched neither.
        User user = UserConstant.getUserInfo();
        if (user != null) {
            if (type == 1) {
                user.avatar = value;
            } else if (type == 2) {
                user.nickname = value;
            }
            UserConstant.setUserInfo(user);
        }
    }
}
