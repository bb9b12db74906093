/*
 * Fills a MimeFragment's view fields from its inflated layout by id and clears them again later.
 * Each lookup is required, so a missing id or a view of the wrong type stops construction with an
 * exception that names the field. The custom MimeToolbar, MimePointView and MimeCouponView entries
 * must therefore match the classes declared in the layout. unbind clears the held fragment
 * reference before nulling fields and refuses a second call.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.MimeCouponView;
import com.jalvadex.app.mrjx.view.MimePointView;
import com.jalvadex.app.mrjx.view.toolbar.MimeToolbar;

public class MimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MimeFragment target;

  public MimeFragment_ViewBinding(MimeFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails aborts the constructor, so later fields
    // stay unset.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.mime_toolbar = Utils.findRequiredViewAsType(source, R.id.mime_toolbar, "field 'mime_toolbar'", MimeToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    // Both mime_toolbar and toolbar are bound, from different ids, so the layout must contain
    // each.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.v_point = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'v_point'", MimePointView.class);
    target.v_coupon = Utils.findRequiredViewAsType(source, R.id.v_coupon, "field 'v_coupon'", MimeCouponView.class);
    target.rv_normal = Utils.findRequiredViewAsType(source, R.id.rv_normal, "field 'rv_normal'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The push field is read from the v_push id, not an id named push, and like v_find_sku it
    // stays a plain View with no cast.
    target.push = Utils.findRequiredView(source, R.id.v_push, "field 'push'");
    target.v_find_sku = Utils.findRequiredView(source, R.id.v_find_sku, "field 'v_find_sku'");
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first, so the check below turns any repeat
    // call into an IllegalStateException.
    MimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding must be added to both
    // lists.
    target.refreshLayout = null;
    target.coor = null;
    target.mime_toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.toolbar = null;
    target.iv_avator = null;
    target.tv_nick = null;
    target.tv_save = null;
    target.iv_gif = null;
    target.v_point = null;
    target.v_coupon = null;
    target.rv_normal = null;
    target.tabs = null;
    target.vp = null;
    target.push = null;
    target.v_find_sku = null;
  }
}
