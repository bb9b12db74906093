/*
 * Generated view binder for TBCategorysFragment. The constructor finds the TabLayout and the
 * ScrollViewPager in the source view by id and assigns them to the fragment's fields, failing if
 * either view is missing or has the wrong type. unbind clears those fields again.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonwidget.ScrollViewPager;

public class TBCategorysFragment_ViewBinding implements Unbinder {
  private TBCategorysFragment target;

  public TBCategorysFragment_ViewBinding(TBCategorysFragment target, View source) {
    this.target = target;

    target.tabs_cate = Utils.findRequiredViewAsType(source, R.id.tabs_cate, "field 'tabs_cate'", TabLayout.class);
    target.vp_cate = Utils.findRequiredViewAsType(source, R.id.vp_cate, "field 'vp_cate'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TBCategorysFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_cate = null;
    target.vp_cate = null;
  }
}
