/*
 * Finds the goods detail screen's views by id and stores them in the activity's fields, then nulls
 * them on unbind. Every lookup is required, so a missing id or a view of an unexpected class
 * throws during binding. Calling unbind() a second time throws IllegalStateException because the
 * target has already been cleared.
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
import com.jalvadex.app.mrjx.view.detail.CommentView;
import com.jalvadex.app.mrjx.view.detail.GDetailBottomView;
import com.jalvadex.app.mrjx.view.detail.GoodDetailView;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.view.toolbar.GDetailToolbar;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), which marks the bindings as cleared.
   */
  private GoodDetailActivity target;

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
    this.target = target;

    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", GDetailToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // ll_gdetail_top uses findRequiredView without a type, so it is bound as a plain View and any
    // view class is accepted.
    target.ll_gdetail_top = Utils.findRequiredView(source, R.id.ll_gdetail_top, "field 'll_gdetail_top'");
    target.v_sku = Utils.findRequiredViewAsType(source, R.id.v_sku, "field 'v_sku'", GoodSkuView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_detail = Utils.findRequiredViewAsType(source, R.id.v_detail, "field 'v_detail'", GoodDetailView.class);
    target.v_comment = Utils.findRequiredViewAsType(source, R.id.v_comment, "field 'v_comment'", CommentView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", GDetailBottomView.class);
    target.luckmission = Utils.findRequiredViewAsType(source, R.id.luckmission, "field 'luckmission'", LuckMissionView.class);
    // rv must be an ILoadRecyclerView from the irecyclerview library.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ILoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Guards against a second unbind() after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.coor = null;
    target.iv_bg = null;
    target.toolbar = null;
    target.gd_toolbar = null;
    target.appbar = null;
    target.ll_gdetail_top = null;
    target.v_sku = null;
    target.nsv = null;
    target.v_detail = null;
    target.v_comment = null;
    target.v_bot = null;
    target.luckmission = null;
    target.rv = null;
  }
}
