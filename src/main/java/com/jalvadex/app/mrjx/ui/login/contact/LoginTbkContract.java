/*
 * Declares the contract for the TB authorization screen in the base MVP layout. The Presenter
 * calls Model methods that return Observables. The View receives an RspUser from authTB, or the
 * raw BaseRespose from device registration. The Model can authorize either with a code or with an
 * access token, and both calls take a session id.
 */
package com.jalvadex.app.mrjx.ui.login.contact;

import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface LoginTbkContract {

  interface View extends BaseView {

    void regDevice(BaseRespose<String> respose);

    void authTB(RspUser user);
  }

  interface Model extends BaseModel {

    Observable<BaseRespose<String>> regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid);

    Observable<RspUser> authTB(String sessionId, String code);

    Observable<RspUser> authByTBAccessToken(String sessionId, String accessToken);

  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void regDevice(Integer deviceType, String sessionId, String channel, String deviceCode, String deviceUid);

    public abstract void authTB(String sessionId, String code);

    public abstract void authByTBAccessToken(String sessionId, String accessToken);
  }
}
