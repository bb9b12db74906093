/*
 * Defines the contract for mobile sign-in, captcha sending and mobile binding. The presenter takes
 * the user's input and calls the Model method of the same name, which returns an Observable. The
 * parsed reply then goes to the View method of the same name.
 */
package com.jalvadex.app.mrjx.ui.login.contract;

import com.jalvadex.app.mrjx.net.rsp.RspUser;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import rx.Observable;

public interface MobileContract {

  interface View extends BaseView {

    void loginByMobile(RspUser<UserInfo> rspUserRspUser);

    void sendCaptcha(String result);

    void bindMobile(BaseRespose<String> result);

  }

  interface Model extends BaseModel {
    Observable<RspUser<UserInfo>> loginByMobile(String mobile, String captcha);

    Observable<String> sendCaptcha(String mobile);

    /**
     * Binding emits the whole BaseRespose wrapper, while sendCaptcha emits only the wrapper's data
     * string.
     */
    Observable<BaseRespose<String>> bindMobile(String openid, String code, String name);
  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void loginByMobile(String mobile, String captcha);

    public abstract void sendCaptcha(String mobile);

    public abstract void bindMobile(String openid, String code, String name);
  }
}
