/*
 * Wires the views of a SuperSkuActivity layout into the activity's fields and clears them again
 * later. Construction looks up eleven views by id under the given root and stores each one, cast
 * to its declared type, in the matching field. unbind then nulls the same eleven fields and drops
 * the activity reference, so it can run only once per instance.
 */
package com.jalvadex.app.mrjx.ui.supersku.act;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.toolbar.SuperSkuToolbar;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;

public class SuperSkuActivity_ViewBinding implements Unbinder {
  private SuperSkuActivity target;

  public SuperSkuActivity_ViewBinding(SuperSkuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SuperSkuActivity_ViewBinding(SuperSkuActivity target, View source) {
    // Kept so unbind can reach the same activity; a null here later marks the bindings as already
    // cleared.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at once instead of
    // leaving the field null.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", SuperSkuToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.fl_supersku_top = Utils.findRequiredViewAsType(source, R.id.fl_supersku_top, "field 'fl_supersku_top'", ViewGroup.class);
    target.fl_vp = Utils.findRequiredViewAsType(source, R.id.fl_vp, "field 'fl_vp'", FrameLayout.class);
    target.vp_top = Utils.findRequiredViewAsType(source, R.id.vp_top, "field 'vp_top'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PagerAnyIndicator.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    SuperSkuActivity target = this.target;
    // A second unbind call ends here because the first call already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object itself
    // is still referenced.
    target.coor = null;
    target.toolbar = null;
    target.gd_toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.fl_supersku_top = null;
    target.fl_vp = null;
    target.vp_top = null;
    target.indicator = null;
    target.nsv = null;
    target.rv = null;
  }
}
