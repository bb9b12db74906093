/*
 * Connects LogoutVerifyActivity's @BindView fields to views by id and later clears them. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup uses ButterKnife's required-view helpers, which fail when an
 * id is missing or has the wrong type; the quoted field name labels that failure. unbind nulls
 * every field and the target, so a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.CodeTextView;

public class LogoutVerifyActivity_ViewBinding implements Unbinder {
  private LogoutVerifyActivity target;

  @UiThread
  public LogoutVerifyActivity_ViewBinding(LogoutVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutVerifyActivity_ViewBinding(LogoutVerifyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // v_mobile, v_code and v_post are bound as plain Views, so only their presence is checked, not
    // their type.
    target.v_mobile = Utils.findRequiredView(source, R.id.v_mobile, "field 'v_mobile'");
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.v_code = Utils.findRequiredView(source, R.id.v_code, "field 'v_code'");
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", CodeTextView.class);
    target.v_post = Utils.findRequiredView(source, R.id.v_post, "field 'v_post'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.v_mobile = null;
    target.et_mobile = null;
    target.v_code = null;
    target.et_code = null;
    target.send = null;
    target.v_post = null;
  }
}
