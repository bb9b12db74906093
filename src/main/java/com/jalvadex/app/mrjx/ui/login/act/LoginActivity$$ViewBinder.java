/*
 * Binds LoginActivity's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.jalvadex.app.mrjx.ui.login.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, putting the quoted field name in the error
    // message. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat'");
    target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops this binder's references to the views once the target is unbound.
    target.iv_close = null;
    target.rl_wechat = null;
    target.tv_mobile = null;
  }
}
