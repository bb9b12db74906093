/*
 * Fills the views that FreeActivity declares with @BindView into its fields from a given root
 * view, and sets them to null again on unbind. The one-argument form searches the activity
 * window's decor view, so it is used once the layout is set. Each id must be present, with the
 * declared class, or binding throws an exception naming the field.
 */
package com.jalvadex.app.mrjx.ui.free.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class FreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private FreeActivity target;

  public FreeActivity_ViewBinding(FreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeActivity_ViewBinding(FreeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // coor and ll_avail are kept as plain View, so no type check applies to them.
    target.coor = Utils.findRequiredView(source, R.id.coor, "field 'coor'");
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ll_avail = Utils.findRequiredView(source, R.id.ll_avail, "field 'll_avail'");
    target.tv_avail_point = Utils.findRequiredViewAsType(source, R.id.tv_avail_point, "field 'tv_avail_point'", TextView.class);
    target.tv_estimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tv_estimate'", TextView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_free_rule = Utils.findRequiredViewAsType(source, R.id.tv_free_rule, "field 'tv_free_rule'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // tabs and viewpager are set here but also set to null by FreeActivity.onDestroy, so either
    // side may leave them null.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FreeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.coor = null;
    target.collaps_toolbar = null;
    target.appbar = null;
    target.ll_avail = null;
    target.tv_avail_point = null;
    target.tv_estimate = null;
    target.tv_free = null;
    target.tv_withdraw = null;
    target.tv_free_rule = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
