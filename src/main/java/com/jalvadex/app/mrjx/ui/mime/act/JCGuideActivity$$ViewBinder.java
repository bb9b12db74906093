/*
 * Binds the guide screen's back icon and photo view to the activity's fields, looking each up by
 * id and casting it to the field's type.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class JCGuideActivity$$ViewBinder<T extends com.jalvadex.app.mrjx.ui.mime.act.JCGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv_5'");
    target.iv_5 = finder.castView(view, R.id.iv_5, "field 'iv_5'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both references lets the activity drop its views after unbinding.
    target.iv_back = null;
    target.iv_5 = null;
  }
}
