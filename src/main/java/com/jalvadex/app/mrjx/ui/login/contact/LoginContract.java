/*
 * Declares the contract for a WeChat-only login flow in the base MVP layout. The Presenter calls
 * Model methods that return Observables and reports back through the View. Device registration
 * sits beside the login and bind calls, and its raw BaseRespose type reaches the View unchanged.
 * Unlike the View of JTLoginContract, loginbyWechat here also carries a ClipBoardInvite.
 */
package com.jalvadex.app.mrjx.ui.login.contact;

import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

/**
 * WeChat login contract. The View receives companycode alongside the RspUser.
 */
public interface LoginContract {

  interface View extends BaseView {

    void loginbyWechat(String companycode, RspUser rspUser, ClipBoardInvite clipBoardInvite);

    void bindWechat(String companycode, RspUser rspUser);

    void regDevice(BaseRespose<String> respose);
  }

  interface Model extends BaseModel {

    Observable<BaseRespose<String>> regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid);

    /**
     * The boxed Boolean isFocus is the only thing at this layer separating forceWechat from
     * bindWechat.
     */
    Observable<RspUser> bindWechat(String sessionId, String code, String idfa, String channel, Boolean isFocus);

    Observable<RspUser> loginbyWechat(String sessionId, String code, String idfa, String channel, ClipBoardInvite invite);
  }

  abstract class Presenter extends BasePresenter<View, Model> {

    /**
     * deviceType is the Model's type parameter under another name; the other four arguments keep
     * the same order.
     */
    public abstract void regDevice(Integer deviceType, String sessionId, String channel, String deviceCode, String deviceUid);

    public abstract void bindWechat(String sessionId, String code, String idfa, String channel);

    public abstract void forceWechat(String sessionId, String code, String idfa, String channel);

    public abstract void loginbyWechat(String sessionId, String code, String idfa, String channel, ClipBoardInvite inviteVO);
  }
}
