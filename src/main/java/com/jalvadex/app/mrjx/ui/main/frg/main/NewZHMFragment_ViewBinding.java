/*
 * Binds the six NewZHMFragment view fields by id once the fragment's layout is inflated, and nulls
 * them on unbind. Each lookup is required, so a missing id or a mismatched type aborts
 * construction with an exception naming the field. v_top_bg is taken as a plain View.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.mrjx.R;

public class NewZHMFragment_ViewBinding implements Unbinder {
  private NewZHMFragment target;

  public NewZHMFragment_ViewBinding(NewZHMFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_top_bg = Utils.findRequiredView(source, R.id.v_top_bg, "field 'v_top_bg'");
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind throws instead of running
    // again.
    NewZHMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_top_bg = null;
    target.iv_title = null;
    target.tabs = null;
    target.vp = null;
  }
}
