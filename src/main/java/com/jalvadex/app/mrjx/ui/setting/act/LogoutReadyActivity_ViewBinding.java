/*
 * Connects LogoutReadyActivity's @BindView fields to views by id and later clears them. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup uses ButterKnife's required-view helpers, which fail when an
 * id is missing or has the wrong type; the quoted field name labels that failure. unbind nulls
 * every field and the target, so a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;

public class LogoutReadyActivity_ViewBinding implements Unbinder {
  private LogoutReadyActivity target;

  @UiThread
  public LogoutReadyActivity_ViewBinding(LogoutReadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutReadyActivity_ViewBinding(LogoutReadyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_logout = Utils.findRequiredViewAsType(source, R.id.v_logout, "field 'v_logout'", RoundFrameLayout.class);
    // v_agree is bound as a plain View, so only its presence is checked, not its type.
    target.v_agree = Utils.findRequiredView(source, R.id.v_agree, "field 'v_agree'");
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutReadyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.v_logout = null;
    target.v_agree = null;
    target.iv_agree = null;
    target.tv_agree = null;
  }
}
