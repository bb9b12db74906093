/*
 * Binds the five view fields of WMActivity from a source view and clears them again. The
 * single-argument constructor uses the activity window's decor view as the source. Each lookup
 * uses ButterKnife's required-view helpers, which throw when an id is missing and name the field
 * in the message. unbind may run only once: it nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.wm.act;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.flyco_tab.SegmentTabLayout;
import com.jalvadex.app.mrjx.R;

public class WMActivity_ViewBinding implements Unbinder {
  private WMActivity target;

  public WMActivity_ViewBinding(WMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WMActivity_ViewBinding(WMActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.iv_back = null;
    target.tabs = null;
    target.vp = null;
  }
}
