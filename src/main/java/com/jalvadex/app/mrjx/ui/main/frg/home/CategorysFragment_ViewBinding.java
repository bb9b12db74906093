/*
 * Binds the two views of CategorysFragment by id from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or of the wrong type.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class CategorysFragment_ViewBinding implements Unbinder {
  private CategorysFragment target;

  public CategorysFragment_ViewBinding(CategorysFragment target, View source) {
    this.target = target;

    target.tabs_cate = Utils.findRequiredViewAsType(source, R.id.tabs_cate, "field 'tabs_cate'", TabLayout.class);
    target.vp_cate = Utils.findRequiredViewAsType(source, R.id.vp_cate, "field 'vp_cate'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CategorysFragment target = this.target;
    // A second unbind call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_cate = null;
    target.vp_cate = null;
  }
}
