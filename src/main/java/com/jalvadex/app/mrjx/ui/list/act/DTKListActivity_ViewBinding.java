/*
 * Connects the activity's view fields to its inflated layout and releases them again. The
 * one-argument constructor searches the window's decor view. Each lookup goes by resource id and
 * is required, so a layout missing any of these ids fails at bind time instead of leaving a field
 * null.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.mrjx.R;

public class DTKListActivity_ViewBinding implements Unbinder {
  private DTKListActivity target;

  @UiThread
  public DTKListActivity_ViewBinding(DTKListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DTKListActivity_ViewBinding(DTKListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_top_bg = Utils.findRequiredView(source, R.id.v_top_bg, "field 'v_top_bg'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTKListActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.v_top_bg = null;
    target.iv_back = null;
    target.iv_title = null;
    target.tv_title = null;
    target.tabs = null;
    target.vp = null;
  }
}
