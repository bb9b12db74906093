/*
 * Declares the WeChat login contract: a presenter subclass takes the call, gets an Observable from
 * the Model method of the same name, and hands the result to the View callback of the same name.
 */
package com.jalvadex.app.mrjx.ui.login.contract;

import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import rx.Observable;

public interface LoginContract {

  interface View extends BaseView {
    void loginbyWechat(String result);

    void loginWechatNoCode(UserInfo userInfo);
  }

  interface Model extends BaseModel {
    Observable<String> loginbyWechat(String code);

    /**
     * Sign-in without a code takes the account ids, nickname and avatar, and emits a UserInfo
     * instead of a raw string.
     */
    Observable<UserInfo> loginWechatNoCode(String openId, String unionId, String nickname, String avatar);
  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void loginbyWechat(String code);

    public abstract void loginWechatNoCode(String openId, String unionId, String nickname, String avatar);
  }
}
