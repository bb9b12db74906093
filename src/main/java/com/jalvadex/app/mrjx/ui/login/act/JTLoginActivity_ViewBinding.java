/*
 * Connects the login screen's view fields to the views in its layout and later releases them. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root and assigns fourteen fields on the target, casting
 * some of them to their concrete widget types. unbind may succeed only once after construction: it
 * clears the stored target first, so a second call throws IllegalStateException, and then nulls
 * each bound field so the activity no longer holds its views.
 */
package com.jalvadex.app.mrjx.ui.login.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.CodeTextView;
import com.jalvadex.app.mrjx.view.WechatView;

public class JTLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind, which sets it to null; the null value is what
   * marks the bindings as cleared.
   */
  private JTLoginActivity target;

  public JTLoginActivity_ViewBinding(JTLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JTLoginActivity_ViewBinding(JTLoginActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id listed here must exist under source.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_next = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    target.mobile = Utils.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.code = Utils.findRequiredView(source, R.id.code, "field 'code'");
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // send and wechat are cast to the app's own widget classes, so the layout must declare those
    // exact types at these ids.
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", CodeTextView.class);
    target.login = Utils.findRequiredView(source, R.id.login, "field 'login'");
    target.agree = Utils.findRequiredView(source, R.id.agree, "field 'agree'");
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", WechatView.class);
  }

  @Override
  public void unbind() {
    JTLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.tv_next = null;
    target.ll_center = null;
    target.mobile = null;
    target.et_mobile = null;
    target.code = null;
    target.et_code = null;
    target.send = null;
    target.login = null;
    target.agree = null;
    target.iv_agree = null;
    target.tv_agree = null;
    target.wechat = null;
  }
}
