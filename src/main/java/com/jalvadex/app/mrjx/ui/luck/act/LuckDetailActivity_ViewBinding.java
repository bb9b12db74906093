/*
 * Looks up a LuckDetailActivity's view fields in its layout by resource ID and clears them again.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one accepts any root view and assigns each field through ButterKnife's
 * Utils.findRequiredViewAsType, which fails if a view is absent or not of the requested class.
 * unbind is meant to be called once: after it, every bound field is null and a second call throws.
 */
package com.jalvadex.app.mrjx.ui.luck.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.luck.LuckActionLayout;
import com.jalvadex.app.mrjx.view.luck.LuckDetailLayout;
import com.jalvadex.app.mrjx.view.luck.LuckRankLayout;

public class LuckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a repeated call.
   */
  private LuckDetailActivity target;

  public LuckDetailActivity_ViewBinding(LuckDetailActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be inflated
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LuckDetailActivity_ViewBinding(LuckDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The tv_title field is filled from the tv_sub_title ID, so changing that ID in the layout
    // requires changing it here too.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_title'", TextView.class);
    target.iv_toolbar = Utils.findRequiredViewAsType(source, R.id.iv_toolbar, "field 'iv_toolbar'", ImageView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tv_title_status = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tv_title_status'", TextView.class);
    target.luck = Utils.findRequiredViewAsType(source, R.id.luck, "field 'luck'", LuckDetailLayout.class);
    target.ll_forecast = Utils.findRequiredViewAsType(source, R.id.ll_forecast, "field 'll_forecast'", LuckActionLayout.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", LuckRankLayout.class);
    target.recomview = Utils.findRequiredViewAsType(source, R.id.recomview, "field 'recomview'", FrameLayout.class);
    target.rv_chats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rv_chats'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    LuckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so none remain reachable
    // through it afterwards.
    target.refreshLayout = null;
    target.coor = null;
    target.toolbar = null;
    target.rl_toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_toolbar = null;
    target.app_bar = null;
    target.nsv = null;
    target.tv_title_status = null;
    target.luck = null;
    target.ll_forecast = null;
    target.rank = null;
    target.recomview = null;
    target.rv_chats = null;
  }
}
