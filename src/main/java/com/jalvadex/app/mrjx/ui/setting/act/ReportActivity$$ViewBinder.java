/*
 * Binds ReportActivity's five view fields from its layout and clears them again. bind looks up
 * each id through the finder, which fails when a required view is absent, then casts it and
 * assigns the field. unbind sets the same fields back to null, so the activity must not touch them
 * afterwards.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name is only used in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.rtv_back, "field 'rtv_back'");
    target.rtv_back = finder.castView(view, R.id.rtv_back, "field 'rtv_back'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.et_name = null;
    target.rtv_back = null;
  }
}
