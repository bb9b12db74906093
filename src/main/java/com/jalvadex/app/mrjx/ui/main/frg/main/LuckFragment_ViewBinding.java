/*
 * Looks up each view of a LuckFragment's layout by id, stores it in the fragment's matching field,
 * and clears those fields again on unbind. The constructor must run after the layout is inflated.
 * Each lookup is required and fails with an exception naming the field when the id is absent or
 * the view has another type. unbind may run only once per instance: it drops its own target first
 * and throws on a second call.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class LuckFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private LuckFragment target;

  public LuckFragment_ViewBinding(LuckFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_cjtitle = Utils.findRequiredViewAsType(source, R.id.iv_cjtitle, "field 'iv_cjtitle'", ImageView.class);
    // The tv_title field is filled from the tv_sub_title id, so changes to the layout or the
    // fragment must keep this pairing.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_title'", TextView.class);
    target.iv_toolbar = Utils.findRequiredViewAsType(source, R.id.iv_toolbar, "field 'iv_toolbar'", ImageView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ll_luck = Utils.findRequiredViewAsType(source, R.id.ll_luck, "field 'll_luck'", LinearLayout.class);
    // No type is given here, so fl_record receives the view as a plain View.
    target.fl_record = Utils.findRequiredView(source, R.id.fl_record, "field 'fl_record'");
    target.recomview = Utils.findRequiredViewAsType(source, R.id.recomview, "field 'recomview'", FrameLayout.class);
    target.rv_chats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rv_chats'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    LuckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is read into a local and nulled before any views are cleared, so a repeated call
    // reaches the exception above and leaves the fragment alone.
    this.target = null;

    target.refreshLayout = null;
    target.coor = null;
    target.toolbar = null;
    target.rl_toolbar = null;
    target.iv_cjtitle = null;
    target.tv_title = null;
    target.iv_toolbar = null;
    target.app_bar = null;
    target.nsv = null;
    target.ll_luck = null;
    target.fl_record = null;
    target.recomview = null;
    target.rv_chats = null;
  }
}
