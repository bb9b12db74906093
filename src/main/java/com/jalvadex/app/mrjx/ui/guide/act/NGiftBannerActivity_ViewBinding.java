/*
 * Assigns NGiftBannerActivity's seven bound view fields by id and nulls them again on unbind. The
 * one-argument constructor searches the activity's decor view, and each lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.guide.NewGiftBottomView;
import com.jalvadex.app.mrjx.view.guide.NewGiftNewBieContainerView;

public class NGiftBannerActivity_ViewBinding implements Unbinder {
  private NGiftBannerActivity target;

  public NGiftBannerActivity_ViewBinding(NGiftBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NGiftBannerActivity_ViewBinding(NGiftBannerActivity target, View source) {
    this.target = target;

    // toolbar, v_newbies, mPager and v_bot are also checked against their declared types, while
    // v_bg1, ll_container and iv_back are bound as plain View.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_bg1 = Utils.findRequiredView(source, R.id.v_bg1, "field 'v_bg1'");
    target.ll_container = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.v_newbies = Utils.findRequiredViewAsType(source, R.id.v_newbies, "field 'v_newbies'", NewGiftNewBieContainerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", NewGiftBottomView.class);
  }

  @Override
  public void unbind() {
    NGiftBannerActivity target = this.target;
    // Unbinding twice throws, since the first call clears target. After unbind every field is
    // null, so activity code that runs later must not touch these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.v_bg1 = null;
    target.ll_container = null;
    target.iv_back = null;
    target.v_newbies = null;
    target.mPager = null;
    target.v_bot = null;
  }
}
