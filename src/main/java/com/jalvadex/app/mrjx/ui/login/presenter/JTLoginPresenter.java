/*
 * Runs the login screen's network flows: sending a captcha, logging in by mobile or by a wechat
 * code, and binding a mobile number or wechat to the current account. Each request comes from
 * mModel and is tied to mLifecycle, so AutoDispose disposes it at ON_DESTROY and no callback runs
 * after the owner is destroyed. On success the user is written into the shared UserConstant store
 * before the view is told, so the view reads updated user state. Stream errors are turned into a
 * response with code "-9999" and the error text, so each view callback receives both outcomes. The
 * remaining helpers build the agreement text, move a view's margins and leave the login screen.
 */
package com.jalvadex.app.mrjx.ui.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.contact.JTLoginContract;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.util.protocol.ProtocolUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * mModel, mLifecycle and getView() are inherited from the contract's presenter, and each callback
 * checks getView() for null before reporting.
 */
public class JTLoginPresenter extends JTLoginContract.Presenter {

  @Override
  public void sendCaptcha(String mobile) {
    // The server response is passed to the view untouched; only a stream error is rebuilt, as a
    // BaseRespose with code "-9999".
    mModel.sendCaptcha(mobile)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<BaseRespose<String>>(){
          @Override
          protected void _onNext(BaseRespose<String> respose) {
            if(getView() != null){
              getView().sendCaptcha(respose);
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              getView().sendCaptcha(new BaseRespose<String>("-9999", errmsg));
            }
          }
        });
  }

  @Override
  public void loginMobile(String mobile, String oaid, String captcha, ClipBoardInvite clipBoardInvite) {
    mModel.loginByMobile(mobile, oaid, captcha, clipBoardInvite)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(rspUser != null){
              // Code "0" marks success; any other code only shows the server errmsg when it is
              // non-empty, and the response still reaches the view below.
              if(TextUtils.equals(rspUser.code, "0")){
                boolean alreadyLogIn = false;
                if(rspUser.data != null){
                  // alreadyLogIn is true when getNew() is true or a temporary session id is
                  // already stored. For example, getNew() false with a stored tmp session id still
                  // gives true, and only then is the bind page event recorded. The stored id is
                  // read here, before setUserInfo below saves the new user.
                  alreadyLogIn = rspUser.data.getNew() || !TextUtils.isEmpty(UserConstant.getTmpSessionId());
                  if(alreadyLogIn){
                    UmengConstant.page("LOGIN_MOBILE_BIND");
                  }
                  MobclickAgent.onProfileSignIn("mobile", String.valueOf(rspUser.data.userId));
                  // tmpSessionId is nulled before setUserInfo, so the saved user, and the rspUser
                  // the view receives, carry no tmpSessionId.
                  rspUser.data.tmpSessionId = null;
                  UserConstant.setUserInfo(rspUser.data);
                }
              }else{
                if(!TextUtils.isEmpty(rspUser.errmsg)){
                  JTToast.showShort(rspUser.errmsg);
                }
              }
              if(getView() != null){
                getView().loginByMobile(rspUser);
              }
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              // Every error handler in this class uses "-9999", which marks a local stream failure
              // rather than a code sent by the server.
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().loginByMobile(rspUser);
            }
          }
        });
  }

  @Override
  public void bindMobile(String mobile, String oaid, String captcha, String sessionId) {
    mModel.bindMobile(mobile, oaid, captcha, sessionId)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(rspUser != null){
              if(TextUtils.equals(rspUser.code, "0")){
                // Starts from the stored user, so a success with null data still re-saves the
                // current profile.
                User userInfo = UserConstant.getUserInfo();
                if(rspUser.data != null){
                  // The returned user gets the mobile from the argument, which keeps the bound
                  // number in the saved profile.
                  rspUser.data.mobile = mobile;
                  userInfo = rspUser.data;
                  MobclickAgent.onProfileSignIn("wechat", String.valueOf(userInfo.userId));
                }
                ToastUtil.showShort("绑定成功");
                UserConstant.setUserInfo(userInfo);
              }else if(TextUtils.equals("-9998", rspUser.code)){
                // the account was removed: log out and sign in again by mobile
                UserConstant.loginOut();
                // Retries as a mobile login with the same captcha, the shared DeviceManager.OAID
                // and a fresh clipboard invite. The return skips the view's bindMobile callback,
                // so the result reaches the view through loginByMobile instead.
                loginMobile(mobile, DeviceManager.OAID, captcha, clipBoardInvite());
                return;
              }else{
                if(!TextUtils.isEmpty(rspUser.errmsg)){
                  JTToast.showShort(rspUser.errmsg);
                }
              }
              if(getView() != null){
                getView().bindMobile(rspUser);
              }
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().bindMobile(rspUser);
            }
          }
        });
  }

  private void loginWXV1(String sessionId, String code, String idfa, String channel, ClipBoardInvite inviteVO) {
    // Uses the model's loginbyWechat endpoint; the success path matches loginWX, which uses
    // loginbyWechatV2.
    mModel.loginbyWechat(sessionId, code, idfa, channel, inviteVO)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(rspUser != null){
              if(TextUtils.equals("0", rspUser.code)){
                if(rspUser.data != null){
                  UserConstant.setUserInfo(rspUser.data);
                  // A successful login without a mobile still saves the user and then shows a
                  // fixed toast.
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
            // Unlike loginMobile, the view is called even when rspUser is null, so the view's
            // loginWX must accept null.
            if(getView() != null){
              getView().loginWX(rspUser);
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().bindMobile(rspUser);
            }
          }
        });
  }

  @Override
  public void loginWX(String sessionId, String code, String idfa, String channel, ClipBoardInvite inviteVO) {
    mModel.loginbyWechatV2(sessionId, code, idfa, channel, inviteVO)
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
            // As in loginWXV1, rspUser may be null when it reaches the view.
            if(getView() != null){
              getView().loginWX(rspUser);
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().loginWX(rspUser);
            }
          }
        });
  }

  @Override
  public void bindWX(String sessionId, String code, String idfa, String channel) {
    // Passes null as the final bindWechat argument where forceBindWX passes true; what that flag
    // does is decided by the model.
    mModel.bindWechat(sessionId, code, idfa, channel, null)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(rspUser != null){
              if(TextUtils.equals("0", rspUser.code)){
                if(rspUser.data != null){
                  rspUser.data.isBindWechat = true;
                  bindSuccess(rspUser.data);
                }
              }else if(TextUtils.equals("-2", rspUser.code)){
                User user = UserConstant.getUserInfo();
                if(user != null){
                  user.isBindWechat = true;
                }
                // With no stored user this passes null, and bindSuccess then does nothing.
                bindSuccess(user);
              }else {
                if(!TextUtils.isEmpty(rspUser.errmsg)){
                  JTToast.showShort(rspUser.errmsg);
                }
              }
            }
            if(getView() != null){
              getView().bindWX(rspUser);
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().bindWX(rspUser);
            }
          }
        });
  }

  @Override
  public void forceBindWX(String sessionId, String code, String idfa, String channel) {
    mModel.bindWechat(sessionId, code, idfa, channel, true)
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new RxSubscriber<RspUser>(){
          @Override
          protected void _onNext(RspUser rspUser) {
            if(rspUser != null){
              if(TextUtils.equals("0", rspUser.code)){
                if(rspUser.data != null){
                  bindSuccess(rspUser.data);
                }else {
                  User user = UserConstant.getUserInfo();
                  if(user != null){
                    user.isBindWechat = true;
                  }
                  rspUser.data = user;
                  bindSuccess(user);
                }
              }else if(TextUtils.equals("-2", rspUser.code)) {
                User user = UserConstant.getUserInfo();
                if(user != null){
                  user.isBindWechat = true;
                }
                rspUser.data = user;
                bindSuccess(user);
              }else{
                if(!TextUtils.isEmpty(rspUser.errmsg)){
                  JTToast.showShort(rspUser.errmsg);
                }
              }
            }
            if(getView() != null){
              // Reports through bindWX, the same callback as the non-forced bind.
              getView().bindWX(rspUser);
            }
          }
        }, new RxThrowable() {
          @Override
          public void _onError(String errmsg) {
            if(getView() != null){
              RspUser rspUser = new RspUser();
              rspUser.code = "-9999";
              rspUser.errmsg = errmsg;
              getView().bindWX(rspUser);
            }
          }
        });
  }

  /**
   * Marks the user as wechat-bound, fills an empty sessionId and mobile from UserConstant, and
   * saves it; null is ignored. The toast check runs before the mobile is backfilled, so it fires
   * only when the incoming user already had a mobile. For example, with data.mobile empty and a
   * stored mobile set, no toast is shown, the stored mobile is copied in, and the user is saved.
   */
  private void bindSuccess(User data) {
    if(data == null){
      return;
    }
    if(data != null){
      data.isBindWechat = true;
      if(TextUtils.isEmpty(data.sessionId)){
        data.sessionId = UserConstant.getSessionId();
      }
      if(!TextUtils.isEmpty(data.mobile)){
        JTToast.showShort("绑定成功");
      }
      if(TextUtils.isEmpty(data.mobile)){
        data.mobile = UserConstant.getMobile();
      }
      UserConstant.setUserInfo(data);
    }
  }

  /**
   * Returns the parcelable stored under "JPUSH_MESSAGE", or null when the intent, its extras or
   * that entry is missing.
   */
  private JDJPushMSG getJPush(Intent intent) {
    if(intent == null || intent.getExtras() == null
        || intent.getExtras().getParcelable("JPUSH_MESSAGE") == null) {
      return null;
    }
    return intent.getExtras().getParcelable("JPUSH_MESSAGE");
  }

  /**
   * When LoginManager.isHome() is true, the result is reported to LoginManager according to
   * UserConstant.isLogIn() and no activity is started. Otherwise MainActivity starts with the push
   * message, which may be null.
   */
  public void startMainAction(Activity activity, Intent intent){
    JDJPushMSG jPushMSG = getJPush(intent);
    if(LoginManager.isHome()){
      if(UserConstant.isLogIn()){
        LoginManager.onSuccess();
      }else {
        LoginManager.onFailed();
      }
    }else {
      MainActivity.startAction(activity, jPushMSG);
    }
  }

  /**
   * Appends four spans to whatever the view already holds: a dimmed title, a FontType.BLOD
   * user-agreement link, a dimmed connector and a FontType.BLOD policy link. Calling it twice
   * appends the text twice.
   */
  public void agreeFont(Activity activity, TextView view){
    Spannable span1 = ProtocolUtils.span(UIUtils.getString(R.string.ptitle),
        UIUtils.getColor(R.color.alpha_50_white), FontType.NOMAL);
    Spannable span2 = ProtocolUtils.clickLoginSpan(activity, UIUtils.getString(R.string.puseragent),
        UIUtils.getColor(R.color.white), FontType.BLOD);
    Spannable span3 = ProtocolUtils.span(UIUtils.getString(R.string.pand),
        UIUtils.getColor(R.color.alpha_50_white), FontType.NOMAL);
    Spannable span4 = ProtocolUtils.clickLoginSpan(activity, UIUtils.getString(R.string.ppolicy),
        UIUtils.getColor(R.color.white), FontType.BLOD);
    view.append(span1);
    view.append(span2);
    view.append(span3);
    view.append(span4);
    // LinkMovementMethod is needed for the spans from clickLoginSpan to react to taps; the
    // transparent highlight hides the pressed-link color.
    view.setMovementMethod(LinkMovementMethod.getInstance());
    view.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
  }

  /**
   * Reads the invite fresh on each call; the "-9998" retry in bindMobile also goes through here.
   */
  public ClipBoardInvite clipBoardInvite(){
    return ClipBoardInvite.clipBoardInvite();
  }

  /**
   * Sets only the top and bottom margins and ignores a null view. The view's layout params must be
   * FrameLayout.LayoutParams, as a FrameLayout parent supplies, or the cast throws
   * ClassCastException. setLayoutParams is what makes the new margins take effect in a new layout
   * pass.
   */
  public void reLayout(View view, int top, int bottom){
    if(view == null){
      return;
    }
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    params.topMargin = top;
    params.bottomMargin = bottom;
    view.setLayoutParams(params);
  }

}
