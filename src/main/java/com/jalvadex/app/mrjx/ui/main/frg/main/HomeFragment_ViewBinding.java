/*
 * Finds each view the home screen needs inside a source view and stores it in the matching field
 * of a HomeFragment, and unbind later sets those fields back to null. The constructor does every
 * lookup at once. Unbind can succeed only once per instance, because it drops the binder's own
 * reference to the fragment before clearing the fields. Fields are cleared in the same order they
 * were assigned, so a new field needs an entry in both places.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.HTSearchView;
import com.jalvadex.app.mrjx.view.LJView;
import com.jalvadex.app.mrjx.view.damu.base.DMBaseParentView;
import com.jalvadex.app.mrjx.view.home.HActBannerView;
import com.jalvadex.app.mrjx.view.home.HWmView;
import com.jalvadex.app.mrjx.view.menu.HBlockView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * The source is the view tree holding every id below, and each lookup is required. The library's
   * findRequiredView calls throw an IllegalStateException naming the field if an id is missing or
   * the view has a different class. Removing or retyping any of these ids in the layout therefore
   * fails here.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.htop = Utils.findRequiredViewAsType(source, R.id.htop, "field 'htop'", HTSearchView.class);
    // Bound as a plain View, so no class check is made for this id; the same holds for v_sqjc
    // below.
    target.ll_search = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.v_act_banner = Utils.findRequiredViewAsType(source, R.id.v_act_banner, "field 'v_act_banner'", HActBannerView.class);
    target.v_h_wm = Utils.findRequiredViewAsType(source, R.id.v_h_wm, "field 'v_h_wm'", HWmView.class);
    target.v_block = Utils.findRequiredViewAsType(source, R.id.v_block, "field 'v_block'", HBlockView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.v_lj = Utils.findRequiredViewAsType(source, R.id.v_lj, "field 'v_lj'", LJView.class);
    target.iv_side = Utils.findRequiredViewAsType(source, R.id.iv_side, "field 'iv_side'", ImageView.class);
    target.v_sqjc = Utils.findRequiredView(source, R.id.v_sqjc, "field 'v_sqjc'");
    target.dmparent = Utils.findRequiredViewAsType(source, R.id.dmparent, "field 'dmparent'", DMBaseParentView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the binder forget the fragment first while still reaching it to
    // clear the fields.
    HomeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no references to these views after
    // unbinding.
    target.coor = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.htop = null;
    target.ll_search = null;
    target.v_act_banner = null;
    target.v_h_wm = null;
    target.v_block = null;
    target.tabs = null;
    target.v_lj = null;
    target.iv_side = null;
    target.v_sqjc = null;
    target.dmparent = null;
    target.vp = null;
  }
}
