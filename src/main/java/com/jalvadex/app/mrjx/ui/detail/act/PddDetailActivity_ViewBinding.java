/*
 * Binds each @BindView field of PddDetailActivity to its view, using ButterKnife's required-view
 * lookups. The constructor finds every view by id under the source view, the window's decor view
 * by default, and assigns it to the target's field. unbind nulls those fields and can run once per
 * binding.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.detail.GPddDetailBottomView;
import com.jalvadex.app.mrjx.view.detail.PddGoodDetailView;
import com.jalvadex.app.mrjx.view.detail.PddGoodSkuView;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.view.toolbar.GDetailToolbar;

public class PddDetailActivity_ViewBinding implements Unbinder {
  private PddDetailActivity target;

  public PddDetailActivity_ViewBinding(PddDetailActivity target) {
    // With no source given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PddDetailActivity_ViewBinding(PddDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // has another type.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", GDetailToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Bound as a plain View, so no type check is made for it.
    target.ll_gdetail_top = Utils.findRequiredView(source, R.id.ll_gdetail_top, "field 'll_gdetail_top'");
    target.v_sku = Utils.findRequiredViewAsType(source, R.id.v_sku, "field 'v_sku'", PddGoodSkuView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_detail = Utils.findRequiredViewAsType(source, R.id.v_detail, "field 'v_detail'", PddGoodDetailView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", GPddDetailBottomView.class);
    target.luckmission = Utils.findRequiredViewAsType(source, R.id.luckmission, "field 'luckmission'", LuckMissionView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ILoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    PddDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.coor = null;
    target.iv_bg = null;
    target.toolbar = null;
    target.gd_toolbar = null;
    target.appbar = null;
    target.ll_gdetail_top = null;
    target.v_sku = null;
    target.nsv = null;
    target.v_detail = null;
    target.v_bot = null;
    target.luckmission = null;
    target.rv = null;
  }
}
