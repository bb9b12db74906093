/*
 * Binds the card screen's toolbar, back icon, explanation text and frame container to the
 * activity's fields. Each view is looked up by id and cast to the field's type. unbind nulls all
 * four so the activity holds no views afterwards.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class JCardActivity$$ViewBinder<T extends com.jalvadex.app.mrjx.ui.mime.act.JCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tv_explain'");
    target.tv_explain = finder.castView(view, R.id.tv_explain, "field 'tv_explain'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind filled, so any field added to bind needs a
    // matching null here.
    target.toolbar = null;
    target.iv_back = null;
    target.tv_explain = null;
    target.fl = null;
  }
}
