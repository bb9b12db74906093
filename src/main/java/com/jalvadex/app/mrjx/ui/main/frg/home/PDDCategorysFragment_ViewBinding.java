/*
 * Finds the tab bar and the pager by id in the given root view and stores them on the fragment. A
 * view that is missing or of the wrong type makes the lookup fail. unbind sets both fields back to
 * null and detaches the target.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonwidget.ScrollViewPager;

public class PDDCategorysFragment_ViewBinding implements Unbinder {
  private PDDCategorysFragment target;

  public PDDCategorysFragment_ViewBinding(PDDCategorysFragment target, View source) {
    this.target = target;

    target.tabs_cate = Utils.findRequiredViewAsType(source, R.id.tabs_cate, "field 'tabs_cate'", TabLayout.class);
    target.vp_cate = Utils.findRequiredViewAsType(source, R.id.vp_cate, "field 'vp_cate'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PDDCategorysFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_cate = null;
    target.vp_cate = null;
  }
}
