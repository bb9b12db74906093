/*
 * Binds MessageFragment's fl, toolbar and tv_title fields to their views by id, casting each to
 * its field type, and nulls all three in unbind; a missing id or wrong view class makes bind
 * throw.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.fl = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
