/*
 * Declares the contract for the phone-and-WeChat login screen in the base MVP layout. The
 * Presenter takes user input and calls the Model, whose methods each return an RxJava Observable,
 * and results go back through View callbacks. Each View callback delivers an RspUser except
 * sendCaptcha, which gets the raw BaseRespose. The Model also has a device registration call and
 * two WeChat login variants that the Presenter does not name.
 */
package com.jalvadex.app.mrjx.ui.login.contact;

import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface JTLoginContract {

  interface View extends BaseView {

    void sendCaptcha(BaseRespose<String> respose);

    void bindMobile(RspUser rspUser);

    void bindWX(RspUser rspUser);

    void loginWX(RspUser rspUser);

    void loginByMobile(RspUser rspUser);
  }

  interface Model extends BaseModel {

    Observable<BaseRespose<String>> sendCaptcha(String mobile);

    Observable<RspUser> bindMobile(String mobile, String idfa, String captcha, String sessionId);

    /**
     * The Presenter has both bindWX and forceBindWX, but at this layer the Boolean isFocus is the
     * only thing that tells a forced bind from a plain one.
     */
    Observable<RspUser> bindWechat(String sessionId, String code, String idfa, String channel, Boolean isFocus);

    /**
     * loginbyWechatV2 and loginbyWechat take identical parameters in the same order, so callers
     * choose between them only by method name.
     */
    Observable<RspUser> loginbyWechatV2(String sessionId, String code, String idfa, String channel, ClipBoardInvite invite);

    Observable<RspUser> loginbyWechat(String sessionId, String code, String idfa, String channel, ClipBoardInvite invite);

    Observable<RspUser> loginByMobile(String mobile, String idfa, String captcha, ClipBoardInvite clipBoardInvite);

    Observable<BaseRespose<String>> regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid);
  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void sendCaptcha(String mobile);

    /**
     * The second argument is named oaid here but idfa on Model.bindMobile, where it sits in the
     * same position.
     */
    public abstract void bindMobile(String mobile, String oaid, String captcha, String sessionId);

    public abstract void bindWX(String sessionId, String code, String idfa, String channel);

    public abstract void forceBindWX(String sessionId, String code, String idfa, String channel);

    public abstract void loginWX(String sessionId, String code, String idfa, String channel, ClipBoardInvite inviteVO);

    public abstract void loginMobile(String mobile, String oaid, String captcha, ClipBoardInvite clipBoardInvite);
  }
}
