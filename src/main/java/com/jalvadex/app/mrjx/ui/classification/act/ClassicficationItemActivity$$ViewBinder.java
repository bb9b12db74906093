/*
 * Fills the four view fields of ClassicficationItemActivity and clears them again. bind looks up
 * each id in source with findRequiredView, which requires the view to exist, then casts it to the
 * field's type; the quoted field name labels any failure. unbind sets the same four fields to null
 * so the activity no longer holds those views.
 */
package com.jalvadex.app.mrjx.ui.classification.act;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class ClassicficationItemActivity$$ViewBinder<T extends ClassicficationItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.ll_root = null;
    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
