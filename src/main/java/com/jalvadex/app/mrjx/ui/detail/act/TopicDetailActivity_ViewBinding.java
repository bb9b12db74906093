/*
 * Connects each view field of TopicDetailActivity to the view with the matching id, and clears
 * them again on unbind. The single-argument constructor searches the window's decor view, while
 * the two-argument one searches a given root. Each lookup is required, so a missing id or a wrong
 * view type fails inside the constructor instead of leaving a null field. After unbind the
 * activity's view fields are null, and a second unbind throws.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.toolbar.TDetailToolbar;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; a null value marks the bindings as already cleared.
   */
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar_bg = Utils.findRequiredViewAsType(source, R.id.toolbar_bg, "field 'toolbar_bg'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", TDetailToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    // v_top and tv_topic_level are declared as plain View, so they are looked up without a type
    // check.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.v_zhm_avator = Utils.findRequiredViewAsType(source, R.id.v_zhm_avator, "field 'v_zhm_avator'", CircleAvator.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_topic_level = Utils.findRequiredView(source, R.id.tv_topic_level, "field 'tv_topic_level'");
    target.tv_sub_count = Utils.findRequiredViewAsType(source, R.id.tv_sub_count, "field 'tv_sub_count'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the stored reference before nulling the fields, so this binder no longer holds the
    // activity.
    this.target = null;

    target.coor = null;
    target.toolbar_bg = null;
    target.gd_toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.v_top = null;
    target.iv_bg = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.v_zhm_avator = null;
    target.tv_nick = null;
    target.tv_topic_level = null;
    target.tv_sub_count = null;
    target.tabs = null;
    target.vp = null;
  }
}
