/*
 * Connects the nine view fields of JTFragment to views in its layout and later releases them. bind
 * looks each view up by resource id in the source and casts it to the field's declared type before
 * storing it, and unbind clears those same fields.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class JTFragment$$ViewBinder<T extends JTFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws, naming the field, when an id is absent from the source,
   * and castView throws when the view's class does not match the field, so every id here must
   * exist with the right type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.tv_title_hint, "field 'tv_title_hint'");
    target.tv_title_hint = finder.castView(view, R.id.tv_title_hint, "field 'tv_title_hint'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rl_web'");
    target.rl_web = finder.castView(view, R.id.rl_web, "field 'rl_web'");
    view = finder.findRequiredView(source, R.id.iv_web, "field 'iv_web'");
    target.iv_web = finder.castView(view, R.id.iv_web, "field 'iv_web'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Nulls the nine fields bind set, so the fragment no longer holds views from a layout that is
   * gone.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabs = null;
    target.tv_title_hint = null;
    target.iv_search = null;
    target.rl_title = null;
    target.rl_web = null;
    target.iv_web = null;
    target.tv_buy = null;
    target.viewpager = null;
  }
}
