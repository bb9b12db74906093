/*
 * Serves LoginContract's view with wechat login and bind requests, device registration and the
 * hand-off to the main screen. Each model call is disposed at ON_DESTROY of mLifecycle and reports
 * to one view callback. Stream errors become a response with code "-10000". Only loginbyWechat
 * writes to UserConstant; bind results reach the view unchanged, with no toast or store update.
 */
package com.jalvadex.app.mrjx.ui.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.contact.LoginContract;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class LoginPresenter extends LoginContract.Presenter {

  @Override
  public void loginbyWechat(String sessionId, String code, String idfa, String channel,
      ClipBoardInvite inviteVO) {
    // A null mModel makes the call a silent no-op, and the view gets no callback.
    if(mModel == null){
      return;
    }
    mModel.loginbyWechat(sessionId, code, idfa, channel, inviteVO)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(rspUser != null){
              if(TextUtils.equals("0", rspUser.code)){
                if(rspUser.data != null){
                  UserConstant.setUserInfo(rspUser.data);
                  if(TextUtils.isEmpty(rspUser.data.mobile)){
                    JTToast.showShort("请绑定手机号");
                  }
                }
              } else{
                if(!TextUtils.isEmpty(rspUser.errmsg)){
                  JTToast.showShort(rspUser.errmsg);
                }
              }
            }
            if(getView() != null){
              // The original sessionId and inviteVO are passed back to the view with the result,
              // which may be null here.
              getView().loginbyWechat(sessionId, rspUser, inviteVO);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            RspUser rspUser = error(errmsg);
            if(getView() != null){
              getView().loginbyWechat(sessionId, rspUser, inviteVO);
            }
          }
        });
  }

  /**
   * Wraps a stream error as an RspUser with code "-10000", which differs from the "-9999" used by
   * JTLoginPresenter.
   */
  private RspUser error(String errmsg) {
    RspUser rspUser = new RspUser();
    rspUser.code = "-10000";
    rspUser.errmsg = errmsg;
    return rspUser;
  }

  @Override
  public void bindWechat(String sessionId, String code, String idfa, String channel) {
    if(mModel == null){
      return;
    }
    // Passes null as the final argument where forceWechat passes true. Results, including non-"0"
    // codes, go straight to the view.
    mModel.bindWechat(sessionId, code, idfa, channel, null)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(getView() != null){
              // The authorization code is passed back with the result so the view can match it to
              // the request.
              getView().bindWechat(code, rspUser);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            RspUser rspUser = error(errmsg);
            if(getView() != null){
              getView().bindWechat(code, rspUser);
            }
          }
        });
  }

  /**
   * Reports through the same view callback as bindWechat.
   */
  @Override
  public void forceWechat(String sessionId, String code, String idfa, String channel) {
    if(mModel == null){
      return;
    }
    // Same flow as bindWechat except that the final argument is true.
    mModel.bindWechat(sessionId, code, idfa, channel, true)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(getView() != null){
              getView().bindWechat(code, rspUser);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            RspUser rspUser = error(errmsg);
            if(getView() != null){
              getView().bindWechat(code, rspUser);
            }
          }
        });
  }

  @Override
  public void regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid) {
    // The response is forwarded untouched; a stream error becomes a BaseRespose with code
    // "-10000".
    mModel.regDevice(type, sessionId, channel, deviceCode, deviceUid)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<BaseRespose<String>>(){
          @Override
          protected void _onNext(BaseRespose<String> t) {
            if(getView() != null){
              getView().regDevice(t);
            }
          }
        }, new RxThrowable(){
          @Override
          public void _onError(String errmsg) {
            if(getView()!= null){
              getView().regDevice(new BaseRespose<String>("-10000", errmsg));
            }
          }
        });
  }

  /**
   * Returns the "JPUSH_MESSAGE" parcelable, or null when the intent, its extras or that entry is
   * missing.
   */
  private JDJPushMSG getJPush(Intent intent) {
    if(intent == null || intent.getExtras() == null
        || intent.getExtras().getParcelable("JPUSH_MESSAGE") == null) {
      return null;
    }
    return intent.getExtras().getParcelable("JPUSH_MESSAGE");
  }

  /**
   * When isHome() is true this calls LoginManager.onSuccess() without checking login state, unlike
   * JTLoginPresenter, which checks UserConstant.isLogIn(). Otherwise MainActivity opens with the
   * push message, which may be null.
   */
  public void startMainAction(Activity activity, Intent intent){
    JDJPushMSG jPushMSG = getJPush(intent);
    if(LoginManager.isHome()){
      LoginManager.onSuccess();
    }else {
      MainActivity.startAction(activity, jPushMSG);
    }
  }

}
