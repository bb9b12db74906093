/*
 * Binds the views of LuckEnterActivity's layout to its fields and clears them again. The
 * constructor looks up each id in a root view, which is the window's decor view by default, and
 * stores each result in the matching field of target. unbind later nulls each of those fields and
 * the stored target, so a second unbind call throws.
 */
package com.jalvadex.app.mrjx.ui.luck.act;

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

public class LuckEnterActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private LuckEnterActivity target;

  public LuckEnterActivity_ViewBinding(LuckEnterActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field when its id is absent from source. The typed
   * lookups also fail when the view is of another class.
   */
  public LuckEnterActivity_ViewBinding(LuckEnterActivity target, View source) {
    this.target = target;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // tv_title is filled from the tv_sub_title id, not from a tv_title id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_title'", TextView.class);
    target.iv_toolbar = Utils.findRequiredViewAsType(source, R.id.iv_toolbar, "field 'iv_toolbar'", ImageView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ll_luck = Utils.findRequiredViewAsType(source, R.id.ll_luck, "field 'll_luck'", LinearLayout.class);
    // fl_record is looked up without a class check, so any view type is accepted here.
    target.fl_record = Utils.findRequiredView(source, R.id.fl_record, "field 'fl_record'");
    target.recomview = Utils.findRequiredViewAsType(source, R.id.recomview, "field 'recomview'", FrameLayout.class);
    target.rv_chats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rv_chats'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    LuckEnterActivity target = this.target;
    // The first call already cleared target, so a null target here means the bindings were
    // released before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.coor = null;
    target.toolbar = null;
    target.rl_toolbar = null;
    target.iv_back = null;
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
