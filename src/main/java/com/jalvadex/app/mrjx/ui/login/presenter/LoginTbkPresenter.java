/*
 * Runs the TB authorization and device registration requests for LoginTbkContract's view, each
 * disposed at ON_DESTROY of mLifecycle. authTB and authByTBAccessToken send either a code or an
 * access token but report to the same authTB view callback, so the view cannot tell which path
 * produced a result. Server responses are passed through untouched, and stream errors become a
 * response with code "-9999" and the error text.
 */
package com.jalvadex.app.mrjx.ui.login.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.contact.LoginTbkContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class LoginTbkPresenter extends LoginTbkContract.Presenter {

  @Override
  public void authTB(String sessionId, String code) {
    mModel.authTB(sessionId, code)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(getView() != null){
              // The response goes to the view as-is, including null and non-"0" codes; nothing is
              // saved to a user store here.
              getView().authTB(rspUser);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().authTB(rspUser);
            }
          }
        });
  }

  @Override
  public void authByTBAccessToken(String sessionId, String accessToken) {
    // Reports through the same authTB callback as the code-based call.
    mModel.authByTBAccessToken(sessionId, accessToken)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(getView() != null){
              getView().authTB(rspUser);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().authTB(rspUser);
            }
          }
        });
  }

  @Override
  public void regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid) {
    mModel.regDevice(type, sessionId, channel, deviceCode, deviceUid)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<BaseRespose<String>>(){
          @Override
          protected void _onNext(BaseRespose<String> t) {
            // Reads the view through mView rather than getView(), checking both mView and the
            // value from mView.get() for null before use.
            if(mView != null && mView.get() != null){
              mView.get().regDevice(t);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            if(mView != null && mView.get() != null){
              // A stream error becomes a BaseRespose with code "-9999" and the error text.
              mView.get().regDevice(new BaseRespose<String>("-9999", errmsg));
            }
          }
        });
  }

}
