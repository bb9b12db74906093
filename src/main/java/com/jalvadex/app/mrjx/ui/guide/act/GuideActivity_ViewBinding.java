/*
 * Connects GuideActivity's view fields to the views in its layout. Each field is looked up by its
 * R.id in the source view and cast to its declared type, and the lookup fails, naming the quoted
 * field, when an id is missing. The one-argument constructor searches the window's decor view, so
 * it has to be called after the activity's content view is set. unbind sets every field back to
 * null, so the activity no longer holds the views.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.ll_tabs = Utils.findRequiredView(source, R.id.ll_tabs, "field 'll_tabs'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.v_bot = Utils.findRequiredView(source, R.id.v_bot, "field 'v_bot'");
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A binder can be cleared only once: target is set to null first, so a second unbind throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coor = null;
    target.toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.ll_tabs = null;
    target.tabs = null;
    target.vp = null;
    target.v_bot = null;
  }
}
