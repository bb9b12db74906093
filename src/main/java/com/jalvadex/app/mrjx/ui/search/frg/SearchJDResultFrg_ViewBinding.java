/*
 * Binds SearchJDResultFrg's search-type bar and result pager from the inflated view and clears
 * them again. findRequiredViewAsType fails when either id is missing or has another type.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchJDResultFrg_ViewBinding implements Unbinder {
  private SearchJDResultFrg target;

  public SearchJDResultFrg_ViewBinding(SearchJDResultFrg target, View source) {
    this.target = target;

    target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    SearchJDResultFrg target = this.target;
    // Unbinding works once; a second call throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_type = null;
    target.mPager = null;
  }
}
