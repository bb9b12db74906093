/*
 * Binds the tab strip and the ScrollViewPager of JDCategorysFragment by id from the inflated
 * layout, and clears them on unbind. findRequiredViewAsType throws when a view is missing or not
 * of the requested type.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonwidget.ScrollViewPager;

public class JDCategorysFragment_ViewBinding implements Unbinder {
  private JDCategorysFragment target;

  public JDCategorysFragment_ViewBinding(JDCategorysFragment target, View source) {
    this.target = target;

    target.tabs_cate = Utils.findRequiredViewAsType(source, R.id.tabs_cate, "field 'tabs_cate'", TabLayout.class);
    target.vp_cate = Utils.findRequiredViewAsType(source, R.id.vp_cate, "field 'vp_cate'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    JDCategorysFragment target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_cate = null;
    target.vp_cate = null;
  }
}
