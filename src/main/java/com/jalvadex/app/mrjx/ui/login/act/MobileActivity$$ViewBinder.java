/*
 * Binds MobileActivity's five view fields (close icon, phone and code inputs, send and confirm
 * buttons) from the layout, and clears them on unbind.
 */
package com.jalvadex.app.mrjx.ui.login.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class MobileActivity$$ViewBinder<T extends MobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is missing, naming the field in the message.
    // castView then casts to the field's declared type, ImageView, EditText or TextView.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all five fields, so this binder keeps no reference to the views after the
    // target is unbound.
    target.iv_close = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_send = null;
    target.tv_sure = null;
  }
}
