/*
 * Binds SearchTBFrg's sv_type and mPager to the views with ids sv_type and pager in the given
 * root, failing if either is missing or of another type; unbind clears both.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchTBFrg_ViewBinding implements Unbinder {
  private SearchTBFrg target;

  public SearchTBFrg_ViewBinding(SearchTBFrg target, View source) {
    this.target = target;

    target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    SearchTBFrg target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_type = null;
    target.mPager = null;
  }
}
