/*
 * Looks up each view that FreeActionActivity needs in an inflated layout, stores it in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches from the activity window's decor view, so it must run after the content view is set.
 * The two-argument constructor lets a caller pass any root instead. Both constructors and unbind
 * share one target reference, so each binding can be unbound exactly once.
 */
package com.jalvadex.app.mrjx.ui.free.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.FreeActionButton;
import com.jalvadex.app.mrjx.view.FreeActionUser;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.app.mrjx.view.damu.DMParentView;

public class FreeActionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private FreeActionActivity target;

  public FreeActionActivity_ViewBinding(FreeActionActivity target) {
    // Searching from the decor view covers the whole window, including views outside the content
    // frame such as the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public FreeActionActivity_ViewBinding(FreeActionActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout. A
    // layout change that drops one of these ids therefore stops the activity at bind time instead
    // of leaving a null field. Lookups without a class keep the plain View type; the AsType
    // lookups also cast, and throw if the view has a different class.
    target.coor = Utils.findRequiredView(source, R.id.coor, "field 'coor'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.rv_rule = Utils.findRequiredView(source, R.id.rv_rule, "field 'rv_rule'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cdown = Utils.findRequiredViewAsType(source, R.id.tv_cdown, "field 'tv_cdown'", CountdownView.class);
    target.tv_md_title = Utils.findRequiredViewAsType(source, R.id.tv_md_title, "field 'tv_md_title'", TextView.class);
    target.tv_md_desc = Utils.findRequiredViewAsType(source, R.id.tv_md_desc, "field 'tv_md_desc'", TextView.class);
    // The four invite slots and the three v_invite views each have their own id. Adding a slot
    // needs a new id here, in the layout and in the activity.
    target.invite1 = Utils.findRequiredViewAsType(source, R.id.invite1, "field 'invite1'", FreeActionUser.class);
    target.invite2 = Utils.findRequiredViewAsType(source, R.id.invite2, "field 'invite2'", FreeActionUser.class);
    target.invite3 = Utils.findRequiredViewAsType(source, R.id.invite3, "field 'invite3'", FreeActionUser.class);
    target.invite4 = Utils.findRequiredViewAsType(source, R.id.invite4, "field 'invite4'", FreeActionUser.class);
    target.v_invite1 = Utils.findRequiredView(source, R.id.v_invite1, "field 'v_invite1'");
    target.v_invite2 = Utils.findRequiredView(source, R.id.v_invite2, "field 'v_invite2'");
    target.v_invite3 = Utils.findRequiredView(source, R.id.v_invite3, "field 'v_invite3'");
    target.bt_action = Utils.findRequiredViewAsType(source, R.id.bt_action, "field 'bt_action'", FreeActionButton.class);
    target.ll_guide = Utils.findRequiredView(source, R.id.ll_guide, "field 'll_guide'");
    target.dmparent = Utils.findRequiredViewAsType(source, R.id.dmparent, "field 'dmparent'", DMParentView.class);
    target.recomview = Utils.findRequiredView(source, R.id.recomview, "field 'recomview'");
    target.rv_chats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rv_chats'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    FreeActionActivity target = this.target;
    // Guards against unbinding twice. The target reference is cleared before the fields, so any
    // later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree. Code that runs
    // after unbind must not touch these fields.
    target.coor = null;
    target.appbar = null;
    target.fl_top = null;
    target.rv_rule = null;
    target.toolbar = null;
    target.iv_back = null;
    target.ll_center = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_cdown = null;
    target.tv_md_title = null;
    target.tv_md_desc = null;
    target.invite1 = null;
    target.invite2 = null;
    target.invite3 = null;
    target.invite4 = null;
    target.v_invite1 = null;
    target.v_invite2 = null;
    target.v_invite3 = null;
    target.bt_action = null;
    target.ll_guide = null;
    target.dmparent = null;
    target.recomview = null;
    target.rv_chats = null;
  }
}
