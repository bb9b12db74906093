/*
 * Binds seven views of a ShaidanNewListActivity layout into that activity's fields and clears them
 * again on unbind. Each view is looked up by id under one root view, and typed fields are cast to
 * their class. A second unbind throws, because the target is dropped on the first one.
 */
package com.jalvadex.app.mrjx.ui.shaidan.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class ShaidanNewListActivity_ViewBinding implements Unbinder {
  private ShaidanNewListActivity target;

  @UiThread
  public ShaidanNewListActivity_ViewBinding(ShaidanNewListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaidanNewListActivity_ViewBinding(ShaidanNewListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is not found under
    // source.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.fl_top = Utils.findRequiredView(source, R.id.fl_top, "field 'fl_top'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // The field mPager is filled from the id pager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaidanNewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.coor = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.fl_top = null;
    target.iv_back = null;
    target.nsv = null;
    target.mPager = null;
  }
}
