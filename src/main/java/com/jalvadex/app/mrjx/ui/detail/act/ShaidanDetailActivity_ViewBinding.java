/*
 * Looks up the views of a ShaidanDetailActivity layout by id, stores each one in the matching
 * activity field, and clears all of those fields again when bindings are released. The
 * one-argument constructor searches from the activity window's decor view, while the two-argument
 * constructor searches from any root view the caller passes. Binding has to happen after the
 * layout is set and before the activity uses its fields. unbind is the only way to release the
 * references, and it can run once per binding.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.JTCommentView;
import com.jalvadex.app.mrjx.view.detail.ShaidanDetailBottomView;
import com.jalvadex.app.mrjx.view.toolbar.ADetailToolbar;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.commonwidget.NoScrollGridView;

public class ShaidanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the binding as already cleared.
   */
  private ShaidanDetailActivity target;

  @UiThread
  public ShaidanDetailActivity_ViewBinding(ShaidanDetailActivity target) {
    // The decor view is the root of the whole window, so any id inside the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaidanDetailActivity_ViewBinding(ShaidanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in that error. A failure part way through leaves the fields bound so far
    // set.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", ADetailToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_shaidan_time = Utils.findRequiredViewAsType(source, R.id.tv_shaidan_time, "field 'tv_shaidan_time'", TextView.class);
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gv_imgs'", NoScrollGridView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.v_topics = Utils.findRequiredViewAsType(source, R.id.v_topics, "field 'v_topics'", TopicListView.class);
    // cv_order_sku is stored as a plain View with no cast, so a view of any class with this id is
    // accepted.
    target.cv_order_sku = Utils.findRequiredView(source, R.id.cv_order_sku, "field 'cv_order_sku'");
    target.iv_order_sku_img = Utils.findRequiredViewAsType(source, R.id.iv_order_sku_img, "field 'iv_order_sku_img'", ImageView.class);
    target.tv_order_sku_title = Utils.findRequiredViewAsType(source, R.id.tv_order_sku_title, "field 'tv_order_sku_title'", TextView.class);
    target.tv_order_sku_desc = Utils.findRequiredViewAsType(source, R.id.tv_order_sku_desc, "field 'tv_order_sku_desc'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_comment = Utils.findRequiredViewAsType(source, R.id.v_comment, "field 'v_comment'", JTCommentView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", ShaidanDetailBottomView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaidanDetailActivity target = this.target;
    // Makes unbind usable once: a second call on the same binding throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that still reads these fields, for example from a late
    // callback, gets null rather than a detached view.
    target.coor = null;
    target.toolbar = null;
    target.gd_toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.iv_avator = null;
    target.tv_nick = null;
    target.tv_shaidan_time = null;
    target.gv_imgs = null;
    target.tv_title = null;
    target.tv_content = null;
    target.v_topics = null;
    target.cv_order_sku = null;
    target.iv_order_sku_img = null;
    target.tv_order_sku_title = null;
    target.tv_order_sku_desc = null;
    target.nsv = null;
    target.v_comment = null;
    target.v_bot = null;
    target.rv = null;
  }
}
