/*
 * Looks up the eleven views of TBGoodDetailActivity's layout by id, assigns them to the activity's
 * fields, and sets them back to null on unbind. Binding must finish before the activity's setup
 * code uses these fields, since the activity adds listeners and adapters to them right away.
 * unbind releases the target and can be called only once.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.detail.GDetailBottomView;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;
import com.jalvadex.app.mrjx.view.detail.TBGoodDetailView;
import com.jalvadex.app.mrjx.view.toolbar.GDetailToolbar;

public class TBGoodDetailActivity_ViewBinding implements Unbinder {
  private TBGoodDetailActivity target;

  @UiThread
  public TBGoodDetailActivity_ViewBinding(TBGoodDetailActivity target) {
    // The search starts at the window's decor view, so any id in the activity's content can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBGoodDetailActivity_ViewBinding(TBGoodDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws immediately. For example, rv has to be an
    // ILoadRecyclerView, because the activity sets its load-more status.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", GDetailToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Only a View is needed here, since the activity passes it to adjustToolbar as a plain View.
    target.ll_gdetail_top = Utils.findRequiredView(source, R.id.ll_gdetail_top, "field 'll_gdetail_top'");
    target.v_sku = Utils.findRequiredViewAsType(source, R.id.v_sku, "field 'v_sku'", GoodSkuView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_detail = Utils.findRequiredViewAsType(source, R.id.v_detail, "field 'v_detail'", TBGoodDetailView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", GDetailBottomView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ILoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBGoodDetailActivity target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, a late scroll or network callback that reaches rv or the
    // other views would find null.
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
    target.rv = null;
  }
}
