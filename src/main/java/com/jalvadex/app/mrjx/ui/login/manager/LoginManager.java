/*
 * Routes actions that need a logged-in, fully bound user. Each setter stores one caller callback
 * in a static field, then either opens the login screen or reports success at once. onSuccess and
 * onFailed later fire the stored callback once and clear it, and onDestory drops it without
 * firing. Because the field is shared, a new request replaces any pending one, and the dialog
 * results call it without clearing it.
 */
package com.jalvadex.app.mrjx.ui.login.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.callback.tbk.TBKAuthCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.jtdialog.BindWXDialog;
import com.jalvadex.app.mrjx.widget.jtdialog.UnBindTBDialog;
import com.jalvadex.app.mrjx.widget.jtdialog.UnBindWXDialog;

public class LoginManager {

  private static final String HOME = null;
  /**
   * Holds at most one pending request; each setter overwrites it.
   */
  private static IBindCallback CALLBACK;

  public static void onSuccess() {
    if (CALLBACK != null) {
      CALLBACK.onSucess();
      CALLBACK = null;
    }
  }

  public static void onFailed() {
    if (CALLBACK != null) {
      CALLBACK.onFailed();
      CALLBACK = null;
    }
  }

  /**
   * A null context returns before storing, so the previous callback stays. A null callback is
   * stored and then throws. When the user is logged out, success has to come later through
   * onSuccess.
   */
  public static void setLoginCallback(Context mContext, IBindCallback callback) {
    if (mContext == null)
      return;
    CALLBACK = callback;
    if (CALLBACK == null)
      throw new RuntimeException("登录失败");
    if (!UserConstant.isLogIn()) {
      JTLoginActivity.startAction(mContext);
    } else {
      CALLBACK.onSucess();
    }
  }

  public static void setBindWXCallback(FragmentActivity mContext, boolean single, IBindCallback callback) {
    if (mContext == null)
      return;
    CALLBACK = callback;
    if (CALLBACK == null)
      throw new RuntimeException("登录失败");
    if (!UserConstant.isLogIn()) {
      JTLoginActivity.startAction(mContext);
    } else if (TextUtils.isEmpty(UserConstant.getMobile())) {
      UserConstant.loginOut();
      JTLoginActivity.startAction(mContext);
    } else if (!UserConstant.isBindWechat()) {
      // single picks the dialog's mode string. A login status counts as success, while wechat or
      // mobile opens the unbind dialog as a rebind path.
      DialogManager.getInstance().show(mContext, BindWXDialog.class, single ? "WITHDRAW" : "GOTOJD", new IClipBoardLoginCallback() {
        @Override
        public void status(String status) {
          if (TextUtils.equals("login", status)) {
            if (CALLBACK != null)
              CALLBACK.onSucess();
          } else if (TextUtils.equals("wechat", status) || TextUtils.equals("mobile", status)) {
            //REBIND
            showUnBindWX(mContext);
          }
        }
      });
    } else {
      CALLBACK.onSucess();
    }
  }

  private static void showUnBindWX(FragmentActivity mContext) {
    // Skips when the activity is missing or finishing, since the dialog needs a live host.
    if (mContext == null || mContext.isFinishing())
      return;
    DialogManager.getInstance().show(mContext, UnBindWXDialog.class, new IClipBoardLoginCallback() {
      @Override
      public void status(String status) {
        if (TextUtils.equals("login", status)) {
          if (CALLBACK != null)
            CALLBACK.onSucess();
        }
      }
    });
  }

  public static void showUnBindTB(FragmentActivity mContext, String openuid, TBKAuthCallback callback) {
    if (mContext == null || mContext.isFinishing())
      return;
    DialogManager.getInstance().show(mContext, UnBindTBDialog.class, new IClipBoardLoginCallback() {
      @Override
      public void status(String status) {
        if (TextUtils.equals("login", status)) {
          if (CALLBACK != null)
            CALLBACK.onSucess();
        }
      }
    });
  }

  /**
   * Makes the same login and mobile checks as setBindWXCallback but has no WeChat step, so a user
   * with a mobile succeeds at once.
   */
  public static void setBindTBCallback(FragmentActivity mContext, Fragment mFragment, IBindCallback callback) {
    if (mContext == null)
      return;
    CALLBACK = callback;
    if (CALLBACK == null)
      throw new RuntimeException("登录失败");
    if (!UserConstant.isLogIn()) {
      JTLoginActivity.startAction(mContext);
    } else if (TextUtils.isEmpty(UserConstant.getMobile())) {
      UserConstant.loginOut();
      JTLoginActivity.startAction(mContext);
    } else {
      CALLBACK.onSucess();
    }
  }

  /**
   * Drops the pending callback without firing it, so a later onSuccess or onFailed does nothing.
   */
  public static void onDestory() {
    CALLBACK = null;
  }

  public static boolean isHome() {
    return true;
  }
}
